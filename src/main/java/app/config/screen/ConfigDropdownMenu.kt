/*
 * Draws a configuration menu's entry list and, alongside it, at most one of three alert dialogs,
 * all driven by Boolean state holders passed into the constructor. On each pass the privacy, about
 * and information flags are checked in that order, and only the first one that is set produces an
 * AlertDialogMessage. After that, entries are passed to d_2.b with a text, a callback and an icon
 * in a fixed order: therapy, information, purchase or stop-subscription, settings, privacy policy,
 * about and mail support. Entries that open a dialog only set its flag, and every way out of that
 * dialog clears the flag and menuExpanded together. The other entries call onClose or onSelect, or
 * set flags on MainViewModel.
 */
package app.config.screen

import androidx.compose.ui.platform.l2_2
import androidx.compose.ui.platform.z0_2
import d0.d_2
import g0.k_2
import g0.m_2
import g0.v0_2
import nl.tornebex.tinnitusmassage.R
import p1.c_2
import viewmodel.MainViewModel

/**
 * privacyFlag, aboutFlag and infoFlag each select one dialog. menuExpanded is set to false
 * whenever a dialog is left or the purchase, stop-subscription or mail entry is chosen. onClose
 * and onSelect are the callbacks for the therapy and settings entries.
 */
internal class ConfigDropdownMenu(private val privacyFlag: v0_2<Boolean>, private val menuExpanded: v0_2<Boolean>, private val viewModel: MainViewModel, private val aboutFlag: v0_2<Boolean>, private val infoFlag: v0_2<Boolean>, private val onClose: () -> Unit, private val outerChanged: Int, private val onSelect: () -> Unit) :
    (s.k_2, k_2, Int) -> Unit {
    /**
     * The whole body is a single if/else, so each call either runs composer.z() alone or runs the
     * full pass that builds the dialog and all entries.
     */
    override fun invoke(menuScope: s.k_2, composer: k_2, changed: Int) {

        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 0x10 && composer.s()) {
            // With changed = 0x10 the mask gives 0x10, so only composer.z() runs when composer.s()
            // is also true. With changed = 0x11 or 0x50 the mask gives 0x11 or 0x50, which forces
            // the full pass.
            composer.z()
        } else {
            // m_2.Z here and m_2.Y at the end each run only when m_2.O() returns true; the number
            // and the string are passed through unchanged.
            if (m_2.O()) {
                m_2.Z(
                    294983864,
                    changed,
                    -1,
                    "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConfigurationScreen.kt:173)"
                )
            }
            // The three dialog checks form one else-chain: privacy first, then about, then info.
            // For example, if privacyFlag and infoFlag are both true, only the privacy dialog is
            // built on this pass.
            if (getEnabledValue(privacyFlag)) {
                composer.f(-1729771617)
                val privacyTitle = c_2.a(R.string.privacy_policy, composer, 0)
                val privacyMessage = c_2.a(R.string.privacy_policy_message, composer, 0)
                val privacyCloseText = c_2.a(R.string.close_button_text, composer, 0)
                composer.f(511388516)
                // Kotlin's `or` on Booleans evaluates both O calls on every pass. The callback is
                // rebuilt when either call reports a change, or when g returns the k_2.a.a()
                // sentinel; otherwise the lambda returned by g is reused. Every cached callback
                // below follows the same keying.
                val privacyCloseChanged = composer.O(privacyFlag) or composer.O(menuExpanded)
                var privacyCloseRemembered = composer.g()
                if (privacyCloseChanged || privacyCloseRemembered === k_2.a.a()) {
                    // Clearing menuExpanded here means that leaving the dialog also collapses the
                    // menu it was opened from.
                    val privacyCloseCallback = ({ setEnabledValue(privacyFlag, false)
                        setBooleanValue(menuExpanded, false)
                    })
                    composer.F(privacyCloseCallback)
                    privacyCloseRemembered = privacyCloseCallback
                }
                composer.L()
                val privacyCloseAction = privacyCloseRemembered as () -> Unit
                composer.f(511388516)
                // The button and dismiss callbacks are cached separately but have the same body.
                // As a result, all three ways out of the privacy dialog leave privacyFlag and
                // menuExpanded both false.
                val privacyButtonChanged = composer.O(privacyFlag) or composer.O(menuExpanded)
                var privacyButtonRemembered = composer.g()
                if (privacyButtonChanged || privacyButtonRemembered === k_2.a.a()) {
                    val privacyButtonCallback = ({ setEnabledValue(privacyFlag, false)
                        setBooleanValue(menuExpanded, false)
                    })
                    composer.F(privacyButtonCallback)
                    privacyButtonRemembered = privacyButtonCallback
                }
                composer.L()
                val privacyButtonAction = privacyButtonRemembered as () -> Unit
                composer.f(511388516)
                val privacyDismissChanged = composer.O(privacyFlag) or composer.O(menuExpanded)
                var privacyDismissRemembered = composer.g()
                if (privacyDismissChanged || privacyDismissRemembered === k_2.a.a()) {
                    val privacyDismissCallback = ({ setEnabledValue(privacyFlag, false)
                        setBooleanValue(menuExpanded, false)
                    })
                    composer.F(privacyDismissCallback)
                    privacyDismissRemembered = privacyDismissCallback
                }
                composer.L()
                val privacyDismissAction = privacyDismissRemembered as () -> Unit
                // Passes the title, message and close text with a null fourth argument, followed
                // by the close, button and dismiss callbacks in that order.
                AlertDialogMessage(privacyTitle, privacyMessage, privacyCloseText, null, privacyCloseAction, privacyButtonAction, privacyDismissAction, composer, 0, 8)
                composer.L()
            } else {
                if (getToggleValue(aboutFlag)) {
                    composer.f(-1729770518)
                    // uriHandler is read from the composer before the callbacks are built, so the
                    // site callback below can capture it.
                    val uriHandler: l2_2 = composer.G(z0_2.n())
                    val aboutTitle = c_2.a(R.string.about_app_popup_title, composer, 0)
                    // Read straight from the view model on each pass. If value is null, Kotlin's
                    // toString on a nullable receiver yields the text "null".
                    val aboutText = viewModel.getAboutInfo().value.toString()
                    val aboutCloseText = c_2.a(R.string.close_button_text, composer, 0)
                    c_2.a(R.string.go_to_site_button_title, composer, 0)
                    composer.f(511388516)
                    val aboutCloseChanged = composer.O(aboutFlag) or composer.O(menuExpanded)
                    var aboutCloseRemembered = composer.g()
                    if (aboutCloseChanged || aboutCloseRemembered === k_2.a.a()) {
                        val aboutCloseCallback = ({ setToggleValue(aboutFlag, false)
                            setBooleanValue(menuExpanded, false)
                        })
                        composer.F(aboutCloseCallback)
                        aboutCloseRemembered = aboutCloseCallback
                    }
                    composer.L()
                    val aboutCloseAction = aboutCloseRemembered as () -> Unit
                    // Opens the site link after closing the dialog and the menu
                    val aboutSiteAction = ({ setToggleValue(aboutFlag, false)
                        // Unlike the close and dismiss callbacks, this lambda is not cached
                        // through g and F. A new one is built on every pass and captures that
                        // pass's uriHandler.
                        setBooleanValue(menuExpanded, false)
                        uriHandler.a("https://mods.example/channel")
                    })
                    composer.f(511388516)
                    val aboutDismissChanged = composer.O(aboutFlag) or composer.O(menuExpanded)
                    var aboutDismissRemembered = composer.g()
                    if (aboutDismissChanged || aboutDismissRemembered === k_2.a.a()) {
                        val aboutDismissCallback = ({ setToggleValue(aboutFlag, false)
                            setBooleanValue(menuExpanded, false)
                        })
                        composer.F(aboutDismissCallback)
                        aboutDismissRemembered = aboutDismissCallback
                    }
                    composer.L()
                    val aboutDismissAction = aboutDismissRemembered as () -> Unit
                    // This is the only dialog given a non-null fourth argument, and its middle
                    // callback is aboutSiteAction rather than a lambda that only clears flags.
                    AlertDialogMessage(aboutTitle, aboutText, aboutCloseText, "By: Sample Author \ud83d\udc7b", aboutCloseAction, aboutSiteAction, aboutDismissAction, composer, 0, 0)
                    composer.L()
                } else {
                    // Reached only when privacyFlag and aboutFlag are both off. Its three
                    // callbacks mirror the privacy dialog's, clearing infoFlag and menuExpanded.
                    if (getActiveValue(infoFlag)) {
                        composer.f(-1729769089)
                        val infoTitle = c_2.a(R.string.app_information_title, composer, 0)
                        val infoText = c_2.a(R.string.app_information_text, composer, 0)
                        val infoCloseText = c_2.a(R.string.close_button_text, composer, 0)
                        composer.f(511388516)
                        val infoCloseChanged = composer.O(infoFlag) or composer.O(menuExpanded)
                        var infoCloseRemembered = composer.g()
                        if (infoCloseChanged || infoCloseRemembered === k_2.a.a()) {
                            val infoCloseCallback = ({ setActiveValue(infoFlag, false)
                                setBooleanValue(menuExpanded, false)
                            })
                            composer.F(infoCloseCallback)
                            infoCloseRemembered = infoCloseCallback
                        }
                        composer.L()
                        val infoCloseAction = infoCloseRemembered as () -> Unit
                        composer.f(511388516)
                        val infoButtonChanged = composer.O(infoFlag) or composer.O(menuExpanded)
                        var infoButtonRemembered = composer.g()
                        if (infoButtonChanged || infoButtonRemembered === k_2.a.a()) {
                            val infoButtonCallback = ({ setActiveValue(infoFlag, false)
                                setBooleanValue(menuExpanded, false)
                            })
                            composer.F(infoButtonCallback)
                            infoButtonRemembered = infoButtonCallback
                        }
                        composer.L()
                        val infoButtonAction = infoButtonRemembered as () -> Unit
                        composer.f(511388516)
                        val infoDismissChanged = composer.O(infoFlag) or composer.O(menuExpanded)
                        var infoDismissRemembered = composer.g()
                        if (infoDismissChanged || infoDismissRemembered === k_2.a.a()) {
                            val infoDismissCallback = ({ setActiveValue(infoFlag, false)
                                setBooleanValue(menuExpanded, false)
                            })
                            composer.F(infoDismissCallback)
                            infoDismissRemembered = infoDismissCallback
                        }
                        composer.L()
                        val infoDismissAction = infoDismissRemembered as () -> Unit
                        AlertDialogMessage(infoTitle, infoText, infoCloseText, null, infoCloseAction, infoButtonAction, infoDismissAction, composer, 0, 8)
                        composer.L()
                    } else {
                        // When no flag is set, an empty f/L pair is still emitted, so every branch
                        // of the chain makes exactly one f call matched by one L call.
                        composer.f(-1729768043)
                        composer.L()
                    }
                }
            }
            // Entry texts and icons are fetched from ConfigurationScreenSingletons.instance on
            // every pass; only the callbacks are cached.
            val therapySettingsName = ConfigurationScreenSingletons.instance.getTherapySettingsName()
            composer.f(1157296644)
            // Keyed only on onClose, so a new onClose from the caller produces a new wrapper. The
            // wrapper calls onClose without touching menuExpanded.
            val therapyChanged = composer.O(onClose)
            var therapyRemembered = composer.g()
            if (therapyChanged || therapyRemembered === k_2.a.a()) {
                val therapyCallback = ({ onClose() })
                composer.F(therapyCallback)
                therapyRemembered = therapyCallback
            }
            composer.L()
            val therapyAction = therapyRemembered as () -> Unit
            d_2.b(therapySettingsName, therapyAction, null, ConfigurationScreenSingletons.instance.getTherapyIcon(), null, false, null, null, null, composer, 3078, 500)
            val informationText = ConfigurationScreenSingletons.instance.getInformationText()
            composer.f(1157296644)
            val informationChanged = composer.O(infoFlag)
            var informationRemembered = composer.g()
            if (informationChanged || informationRemembered === k_2.a.a()) {
                // Only sets infoFlag and leaves the menu expanded. On a later pass the chain above
                // shows the info dialog, unless privacyFlag or aboutFlag is also set.
                val informationCallback = ({ setActiveValue(infoFlag, true) })
                composer.F(informationCallback)
                informationRemembered = informationCallback
            }
            composer.L()
            val informationAction = informationRemembered as () -> Unit
            d_2.b(informationText, informationAction, null, ConfigurationScreenSingletons.instance.getInformationIcon(), null, false, null, null, null, composer, 3078, 500)
            // Purchase item without unlimited usage, otherwise stop-subscription item when subscribed
            val hasUnlimitedUsage = viewModel.getHasUnlimitedUsage().e()
            // A null from e() is treated as false, so the purchase entry is shown. With unlimited
            // usage but no subscription, or a null one, neither entry is emitted; only an empty
            // f/L pair is produced.
            if (hasUnlimitedUsage ?: false) {
                val hasSubscription = viewModel.getHasSubscription().e()
                if (hasSubscription ?: false) {
                    composer.f(-1729766149)
                    // Sets isCheckingTrial to true before collapsing the menu. Like the purchase
                    // and mail lambdas, this one is built anew on each pass rather than cached.
                    d_2.b(ConfigurationScreenSingletons.instance.getStopSubscriptionTitle(), { viewModel.getIsCheckingTrial().k(true)
                        setBooleanValue(menuExpanded, false)
                    }, null, ConfigurationScreenSingletons.instance.getStopSubscriptionIcon(), null, false, null, null, null, composer, 3078, 500)
                    composer.L()
                } else {
                    composer.f(-1729765447)
                    composer.L()
                }
            } else {
                composer.f(-1729766960)
                // Collapses the menu first and then sets isInitialized to true, the reverse of the
                // stop-subscription entry's order.
                d_2.b(ConfigurationScreenSingletons.instance.getPurchaseTitle(), { setBooleanValue(menuExpanded, false)
                    viewModel.getIsInitialized().k(true)
                }, null, ConfigurationScreenSingletons.instance.getPurchaseIcon(), null, false, null, null, null, composer, 3078, 500)
                composer.L()
            }
            val settingsText = ConfigurationScreenSingletons.instance.getSettingsText()
            composer.f(1157296644)
            // Same keying as the therapy entry, but on onSelect. The wrapper only calls onSelect
            // and leaves menuExpanded unchanged.
            val settingsChanged = composer.O(onSelect)
            var settingsRemembered = composer.g()
            if (settingsChanged || settingsRemembered === k_2.a.a()) {
                val settingsCallback = ({ onSelect() })
                composer.F(settingsCallback)
                settingsRemembered = settingsCallback
            }
            composer.L()
            val settingsAction = settingsRemembered as () -> Unit
            d_2.b(settingsText, settingsAction, null, ConfigurationScreenSingletons.instance.getSettingsIcon(), null, false, null, null, null, composer, 3078, 500)
            val privacyPolicyText = ConfigurationScreenSingletons.instance.getPrivacyPolicyText()
            composer.f(1157296644)
            val privacyPolicyChanged = composer.O(privacyFlag)
            var privacyPolicyRemembered = composer.g()
            if (privacyPolicyChanged || privacyPolicyRemembered === k_2.a.a()) {
                // Sets privacyFlag only. Because privacy is checked first in the chain, its dialog
                // takes precedence over any about or info flag that is still set.
                val privacyPolicyCallback = ({ setEnabledValue(privacyFlag, true) })
                composer.F(privacyPolicyCallback)
                privacyPolicyRemembered = privacyPolicyCallback
            }
            composer.L()
            val privacyPolicyAction = privacyPolicyRemembered as () -> Unit
            d_2.b(privacyPolicyText, privacyPolicyAction, null, ConfigurationScreenSingletons.instance.getPrivacyPolicyIcon(), null, false, null, null, null, composer, 3078, 500)
            val aboutAppText = ConfigurationScreenSingletons.instance.getAboutAppText()
            composer.f(1157296644)
            val aboutAppChanged = composer.O(aboutFlag)
            var aboutAppRemembered = composer.g()
            if (aboutAppChanged || aboutAppRemembered === k_2.a.a()) {
                // Sets aboutFlag only. The about dialog is shown on a pass where privacyFlag is
                // off, even if infoFlag is also set.
                val aboutAppCallback = ({ setToggleValue(aboutFlag, true) })
                composer.F(aboutAppCallback)
                aboutAppRemembered = aboutAppCallback
            }
            composer.L()
            val aboutAppAction = aboutAppRemembered as () -> Unit
            d_2.b(aboutAppText, aboutAppAction, null, ConfigurationScreenSingletons.instance.getAboutAppIcon(), null, false, null, null, null, composer, 3078, 500)
            // Collapses the menu and then sets isMailSupportRequested to true. This lambda is also
            // built anew on each pass.
            d_2.b(ConfigurationScreenSingletons.instance.getMailSupportText(), { setBooleanValue(menuExpanded, false)
                viewModel.getIsMailSupportRequested().k(true)
            }, null, ConfigurationScreenSingletons.instance.getMailSupportIcon(), null, false, null, null, null, composer, 3078, 500)
            // Closes the m_2 pair that was opened at the top under the same m_2.O() check.
            if (m_2.O()) {
                m_2.Y()
            }
        }
    }
}
