/*
 * Empty ResultMarker implementation that adds no members of its own.
 */
package app.data.prefs

import app.data.repository.ResultMarker

class GreetingModeStore : ResultMarker {

}
