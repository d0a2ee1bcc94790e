/*
 * A GLSurfaceView that shows frames through an OpenGLRender only when asked: callers choose the
 * device and channel for the renderer, then call DrawFrame to request a repaint. Touches go to an
 * optional GestureDetector, and a tap that ends near where it started takes focus, which
 * getFocused reports.
 */
package com.example.playvideodemo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.RadioGroup;

import com.dvrsupportcenter.RemoteView.R;
import com.dvrsupportcenter.surfaceview.SurfaceViewInterface;

public class OpenGLSurfaceView extends GLSurfaceView
implements SurfaceHolder.Callback, SurfaceViewInterface {

	private static final String TAG				= OpenGLSurfaceView.class.getSimpleName();
	private OpenGLRender mRenderer;
	private Context _context;


	public OpenGLSurfaceView(Context context) {
		super(context);
		_context = context;
		init();
	}

    private GestureDetector mGestureScanner;
	/**
	 * Only this constructor stores a gesture detector; with the others, onTouchEvent ignores every
	 * touch and returns false.
	 */
	public OpenGLSurfaceView(Context context, GestureDetector mScanner) {
		super(context);
		mGestureScanner = mScanner;
		init();
	}

	public void init(){
		this.setEGLContextClientVersion(2);
		mRenderer = new OpenGLRender(_context);
		this.setRenderer(mRenderer);
		// In this mode, frames draw only on requestRender, so DrawFrame must be called after each
		// new frame.
		this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		this.setBackgroundResource(R.drawable.image_button);
		RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT,RadioGroup.LayoutParams.FILL_PARENT);
		param.weight = 1;
		this.setLayoutParams(param);
		this.setFocusableInTouchMode(true);
	    this.setFocusable(true);
	}

	//our constructor
	public OpenGLSurfaceView(Context context, AttributeSet attrs){
		super(context, attrs);
		_context = context;
		init();
	}

	@Override
	public void setRenderDevice(int nDeviceID, int nChannel){
		mRenderer.setRenderDevice(nDeviceID, nChannel);
	}
	@Override
	public int getRenderDeviceId() {
		return mRenderer.getDeviceId();
	}

	@Override
	public int getRenderDeviceChannel() {
		return mRenderer.getDeviceChannel();
	}

	@Override
	public void DrawFrame() {
		this.requestRender();
	}

	@Override
	public void setClearFlag(boolean isClear) {
		// Repaints at once so the new clear setting shows without waiting for the next frame.
		mRenderer.clearScreen = isClear;
		DrawFrame();
	}

	@Override
	public void setImageBitmap(Bitmap mPlayBitmap) {
	}
	
	/**
	 * Position of the last ACTION_DOWN, compared on ACTION_UP.
	 */
	private int x,y;
	@Override
	public boolean onTouchEvent(MotionEvent me){
		boolean ret = false;  
		if(mGestureScanner != null){
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				x=(int) me.getX(); 
				y=(int) me.getY();
			}
	
			if(me.getAction() == MotionEvent.ACTION_UP)
	        {
	            // Taking focus needs both axes strictly within 120 px: a down at (100,100) with an
	            // up at (219,50) passes, but an up at x 220 does not.
	            if((x+120>(int) me.getX())&&(x-120<(int) me.getX())&&(y+120>(int) me.getY())&&(y-120<(int) me.getY()))
	            {
	        		this.requestFocus();		
	            }   
	        }
			// Whether the event is consumed is whatever the detector returns.
			ret = mGestureScanner.onTouchEvent(me);
		}	
	        return ret;

	}

	public OpenGLRender getRender(){
		return mRenderer;
	}

	@Override
	public boolean getFocused() {
		return this.isFocused();
	}

}
