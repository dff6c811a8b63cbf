package app.core

/**
 * Navigation handle of the login scope, handed out by the rest component. The login screens route
 * their LoginNavigation events through the activity (ActionCallback kind 3), so it carries no
 * state of its own.
 */
class LoginNavigator
