package app.base;

import app.core.BaseComponent;

/**
 * Adds nothing to BaseComponent yet.
 */
public class BaseScreen extends BaseComponent {

}
