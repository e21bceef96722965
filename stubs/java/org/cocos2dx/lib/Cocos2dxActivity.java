// Stand-in for the cocos2d-x engine's activity: only the GL view field that the game uses.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public Cocos2dxGLSurfaceView mGLSurefaceView;
}
