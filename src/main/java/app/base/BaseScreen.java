package app.base;

import app.splash.dialog.BaseActivity;

/**
 * Adds nothing to BaseActivity yet.
 */
public class BaseScreen extends BaseActivity {

}
