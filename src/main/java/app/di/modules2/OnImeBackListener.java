package app.di.modules2;

/**
 * Listener type that EditTextBackEvent accepts for the keyboard's back key. The view keeps and
 * calls no listener, so the type declares no callback.
 */
public interface OnImeBackListener {
}
