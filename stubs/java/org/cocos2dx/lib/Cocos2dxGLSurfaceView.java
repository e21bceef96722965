// Stand-in for the cocos2d-x engine's GL view: it keeps its settings and, having no GL thread,
// runs queued events itself.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public int eglContextClientVersion;
	public Cocos2dxRenderer renderer;
	public Cocos2dxEditText editText;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEGLContextClientVersion(int version) {
		super.setEGLContextClientVersion(version);
		eglContextClientVersion = version;
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		this.renderer = renderer;
	}

	public void setCocos2dxEditText(Cocos2dxEditText editText) {
		this.editText = editText;
	}

	@Override
	public void queueEvent(Runnable r) {
		r.run();
	}
}
