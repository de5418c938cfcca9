package velnelia.fishgame;

import android.app.Application;

public class MainApp extends Application {
}
