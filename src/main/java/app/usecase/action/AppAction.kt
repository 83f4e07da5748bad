/*
 * Closed set of app actions, each carrying a package name.
 */
package app.usecase.action

sealed class AppAction {
    data class OpenApp(val packageName: String) : AppAction()
    data class DeleteApp(val packageName: String) : AppAction()
}
