/*
 * Robolectric tests of OpenGLSurfaceView: its layout and render mode, per-view device and channel,
 * the clear flag reaching the renderer, and focus on a short tap. A proxy GL10 records each call
 * as text.
 */
package com.example.playvideodemo.widget;

import static org.junit.Assert.*;

import android.view.*;
import com.dvrsupportcenter.surfaceview.SurfaceViewInterface;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OpenGLSurfaceViewTest {
	android.content.Context c = RuntimeEnvironment.getApplication();

	@Test
	public void inflatedViewIsPlaced() {
		var v = new OpenGLSurfaceView(c, Robolectric.buildAttributeSet().build());
		var p = (android.widget.LinearLayout.LayoutParams) v.getLayoutParams();
		var unfocused = v.getBackground().getCurrent();
		v.getBackground().setState(new int[] {android.R.attr.state_focused});
		// -1 is MATCH_PARENT, and a focused state must switch the background to a different
		// drawable.
		assertTrue(v.getRenderMode() == v.RENDERMODE_WHEN_DIRTY && v.isFocusableInTouchMode() && p.width == -1
				&& p.height == -1 && p.weight == 1 && unfocused != v.getBackground().getCurrent());
	}

	@Test
	public void eachViewKeepsItsDeviceChannel() {
		SurfaceViewInterface a = new OpenGLSurfaceView(c), b = new OpenGLSurfaceView(c);
		a.setRenderDevice(3, 5);
		b.setRenderDevice(7, 2);
		// a must still read 3 and 5 after b is set, so the pair is not shared between views.
		assertEquals("35", "" + a.getRenderDeviceId() + a.getRenderDeviceChannel());
	}

	@Test
	public void clearFlagClearsFramesUntilUnset() {
		var v = new OpenGLSurfaceView(c);
		var calls = new StringBuilder();
		var gl = (GL10) java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {GL10.class},
				(p, m, args) -> calls.append(m.getName() + java.util.List.of(args)));
		var r = v.getRender();
		r.onSurfaceChanged(gl, 640, 480);
		v.setClearFlag(true);
		r.onDrawFrame(gl);
		v.setClearFlag(false);
		r.onDrawFrame(gl);
		// 16384 is GL_COLOR_BUFFER_BIT; the second frame, drawn with the flag unset, adds no call.
		assertEquals("glViewport[0, 0, 640, 480]glClear[16384]", "" + calls);
	}

	/**
	 * Presses at (200, 200) and lifts at (x, y), then returns whether the view consumed the press.
	 */
	static boolean tap(View v, int x, int y) {
		boolean down = v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		return down;
	}

	@Test
	public void tapWithin120PixelsFocuses() {
		var v = new OpenGLSurfaceView(c, new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) { return true; }
		}));
		// Lifts exactly 120 pixels away on one axis must not focus, while the next tap, 119 off on
		// both axes, must.
		tap(v, 320, 200);
		tap(v, 200, 80);
		assertFalse(v.getFocused());
		assertTrue(tap(v, 319, 81) && v.getFocused());
		v = new OpenGLSurfaceView(c);
		// Without a gesture detector the press is not consumed and focus stays unset.
		assertFalse(tap(v, 200, 200) || v.getFocused());
	}
}
