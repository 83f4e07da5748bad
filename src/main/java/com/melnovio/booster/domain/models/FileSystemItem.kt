/*
 * Memberless marker type shared by items the size helpers handle.
 */
package com.melnovio.booster.domain.models

interface FileSystemItem
