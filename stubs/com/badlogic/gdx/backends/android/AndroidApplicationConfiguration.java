// Stand-in for libGDX's Android backend (device/renderer stand-in, see AndroidApplication): the settings the project sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
}
