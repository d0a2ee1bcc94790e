/*
 * GL renderer that holds a device and channel pair for its owner, sizes the viewport to the
 * surface, and on each frame fills it with opaque black only while clearScreen is set.
 */
package com.example.playvideodemo.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRender implements GLSurfaceView.Renderer {

	public boolean clearScreen;
	private int mDeviceId, mChannel;

	public OpenGLRender(Context context) {
	}

	public void setRenderDevice(int nDeviceID, int nChannel) {
		mDeviceId = nDeviceID;
		mChannel = nChannel;
	}

	public int getDeviceId() {
		return mDeviceId;
	}

	public int getDeviceChannel() {
		return mChannel;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0, 0, 0, 1);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Otherwise the frame issues no GL call at all.
		if (clearScreen) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		}
	}
}
