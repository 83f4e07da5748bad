/*
 * Declares a Cicerone fragment screen by delegating all FragmentScreen members to one built from
 * the optional key and creator.
 */
package com.melnovio.booster.ui.tasks.base.analyse.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AnalyseScreen(
    key: String? = null,
    fragmentCreator: Creator<FragmentFactory, Fragment>
) : FragmentScreen by FragmentScreen(key, fragmentCreator = fragmentCreator)
