/*
 * The sealed parent gives three kinds of junk one shared size, so a when over ApkItem, LogItem and
 * AdsItem needs no else branch.
 */
package com.melnovio.booster.domain.models.junk

import com.melnovio.booster.domain.models.FileSystemItem

sealed class JunkItem(open val size: Long) : FileSystemItem {
    data class ApkItem(val fileName: String, val path: String, override val size: Long) :
        JunkItem(size) {
        override fun toString(): String = "Apk(fileName=$fileName, path=$path, size=$size)"
    }

    data class LogItem(val name: String, val path: String, override val size: Long) :
        JunkItem(size) {
        override fun toString(): String = "Log(name=$name, path=$path, size=$size)"
    }

    /**
     * Unlike the other two, it holds only a size, with no name or path.
     */
    data class AdsItem(override val size: Long) : JunkItem(size) {
        override fun toString(): String = "Ads(size=$size)"
    }
}
