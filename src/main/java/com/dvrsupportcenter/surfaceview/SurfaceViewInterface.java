/*
 * Binds a render surface to a device and channel, and lets callers draw, clear, set a bitmap or
 * query focus.
 */
package com.dvrsupportcenter.surfaceview;

import android.graphics.Bitmap;

public interface SurfaceViewInterface {
	void setRenderDevice(int nDeviceID, int nChannel);
	int getRenderDeviceId();
	int getRenderDeviceChannel();
	void DrawFrame();
	void setClearFlag(boolean isClear);
	void setImageBitmap(Bitmap mPlayBitmap);
	boolean getFocused();
}
