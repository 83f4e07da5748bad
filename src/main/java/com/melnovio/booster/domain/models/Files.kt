/*
 * Wraps a File as a FileElement, keeping its path unchanged.
 */
package com.melnovio.booster.domain.models

import java.io.File

fun File.toElement(): FileElement = FileElement(this.path)
