/*
 * Empty marker interface with no members; implementers only share the type.
 */
package app.data.repository

interface ResultMarker
