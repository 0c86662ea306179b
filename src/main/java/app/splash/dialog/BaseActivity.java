package app.splash.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity yet.
 */
public class BaseActivity extends AppCompatActivity {

}
