/*
 * Draws the configuration screen as a column of optional dialogs followed, when a therapy entry is
 * selected, by its settings controls. Each pass reads the current values of the state holders
 * passed to the constructor and decides which message dialogs to show. There are four independent
 * dialog groups: the update prompt, the not-allowed notice, the essential-info or purchase dialog,
 * and the frequency or tones-volume notice. A fifth group shows either the purchase choice or a
 * mode warning. Button handlers are built as small objects that capture those holders, the view
 * model, the coroutine scope and the preference store and keys. In every branch, each composer.f
 * call is matched by a later composer.L.
 */
package app.config.screen

import android.app.Activity
import android.content.Context

import androidx.compose.ui.platform.q2_2
import androidx.compose.ui.platform.z0_2

import com.google.android.play.core.appupdate.AppUpdateManager

import d0.u1_2

import g0.e0_2
import g0.h2_2
import g0.m2_2
import g0.q1_2
import g0.v0_2

import k1.k0_2

import kotlin.jvm.internal.Lambda

import mode.TherapyModeItem

import nl.tornebex.tinnitusmassage.R

import s.h0_2
import s.s0_2

import app.database.TherapyEntity

import viewmodel.ConfigurationViewModel

import y4.m0_2

/**
 * Lambda<Unit>(2) declares an arity of two, matching the Function2 it implements, so an instance
 * can be passed wherever a two-argument composable body is expected. The h2_2 fields are only read
 * here through .value. The v0_2 fields are also handed to the dialog and selector callbacks
 * created in invoke.
 */
internal class ConfigurationScreenContent(
	private val updateAvailable: h2_2<Boolean>,
	private val appUpdateManager: AppUpdateManager?,
	private val appNotAllowed: h2_2<Boolean?>,
	private val essentialInfo: h2_2<Boolean?>,
	private val purchaseDialog: v0_2<Triple<String, String, Boolean>?>,
	private val initFrequency: h2_2<Boolean?>,
	private val initTonesVolume: h2_2<Boolean?>,
	private val viewModel: ConfigurationViewModel,
	private val modeSelection: v0_2<Int>,
	private val durationText: h2_2<String?>,
	private val therapyEntities: q0.s_2<TherapyEntity>,
	private val volumeMode: v0_2<Int>,
	private val scope: m0_2,
	private val updateLauncher: u1_2,
	private val prefs: t2.f_2<w2.d_2>,
	private val essentialKey: w2.d_2.a_2<Boolean>,
	private val frequencyKey: w2.d_2.a_2<Boolean>,
	private val purchaseRequired: v0_2<Boolean?>,
	private val tonesVolumeKey: w2.d_2.a_2<Boolean>,
	private val tonesKey: w2.d_2.a_2<Boolean>,
	private val therapyKey: w2.d_2.a_2<Boolean>,
	private val selectedEntity: v0_2<TherapyEntity?>,
	private val context: Context,
	private val isPlaying: h2_2<Boolean?>,
	private val modes: List<TherapyModeItem>
) : Lambda<Unit>(2), Function2<g0.k_2, Int, Unit> {
	/**
	 * When changed masked with 0xb equals 2 and composer.s() is true, only composer.z() runs and
	 * nothing is drawn. For example, changed 2 or 6 gives 2 and can take that path, while changed
	 * 3 gives 3 and always draws.
	 */
	override operator fun invoke(composer: g0.k_2, changed: Int) {
		if ((changed and 0xb) == 2 && composer.s()) {
			composer.z()
		} else {
			// The g0.m_2.Z call here is paired with g0.m_2.Y at the end of the method, under the
			// same g0.m_2.O() check.
			if (g0.m_2.O()) {
				g0.m_2.Z(-830682901, changed, -1, "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous>.<anonymous> (ConfigurationScreen.kt:328)")
			}
			// Outer column: measure policy, layout node and its content
			composer.f(-483455358)
			val modifier: s0.h_2.a_2 = s0.h_2.m
			val arrangement: s.d_2 = s.d_2.a
			val verticalArrangement: s.d_2.k_2 = arrangement.f()
			val alignment: s0.b_2.a_2 = s0.b_2.a
			// The same arrangement.f() and alignment.g() values are used again for the inner
			// scrollable column, so both columns share one arrangement and alignment.
			val measurePolicy: k0_2 = s.j_2.a(verticalArrangement, alignment.g(), composer, 0)
			composer.f(-1323940314)
			val density: e2.e_2 = composer.G(z0_2.e())
			val layoutDirection: e2.r_2 = composer.G(z0_2.j())
			val viewConfiguration: q2_2 = composer.G(z0_2.o())
			val nodeCompanion: m1.f_2.a_2 = m1.f_2.k
			val nodeFactory: Function0<m1.f_2> = nodeCompanion.a()
			val content: Function3<q1_2<m1.f_2>, g0.k_2, Int, Unit> = k1.y_2.a(modifier)
			if (composer.v() !is g0.f_2<*>) {
				g0.i_2.c()
			}
			composer.r()
			// nodeFactory is passed only on the composer.m() path; on the other path composer.D()
			// is called instead.
			if (composer.m()) {
				composer.E(nodeFactory)
			} else {
				composer.D()
			}
			composer.t()
			// The measure policy and the three values read above through z0_2 are written through
			// m2_2.b, each paired with its own nodeCompanion member.
			val updater: g0.k_2 = m2_2.a(composer)
			m2_2.b(updater, measurePolicy, nodeCompanion.d())
			m2_2.b(updater, density, nodeCompanion.b())
			m2_2.b(updater, layoutDirection, nodeCompanion.c())
			m2_2.b(updater, viewConfiguration, nodeCompanion.f())
			composer.i()
			// The content function built from the base modifier runs before any of the child
			// dialogs or controls below.
			content.invoke(q1_2.a(q1_2.b(composer)), composer, 0)
			composer.f(2058660585)
			composer.f(-1163856341)
			val columnScope: s.l_2 = s.l_2.a
			// Every child control in both columns receives this modifier, built from the base
			// modifier with the value 15. The inner column's scroll modifier is built from the
			// base modifier instead.
			val contentModifier: s0.h_2 = h0_2.i(s0_2.j(modifier, 0.0f, 1, null), e2.h_2.k(15))
			composer.f(-1729762848)
			// The update prompt needs both a true flag and a non-null manager; a null or false
			// flag, or a missing manager, shows nothing.
			if (updateAvailable.value == true && appUpdateManager != null) {
				val stringResource: String = p1.c_2.a(R.string.restart_for_update_message, composer, 0)
				val stringResource2: String = p1.c_2.a(R.string.restart_action, composer, 0)
				e0_2.e(updateAvailable, UpdateFlowLauncher(scope, updateLauncher, stringResource, stringResource2, appUpdateManager, null), composer, 64)
			}
			composer.L()
			composer.f(-1729761812)
			// A null flag is treated as false here, and the same holds for essentialInfo,
			// initFrequency and initTonesVolume below.
			if (appNotAllowed.value ?: false) {
				val localContext: Any? = composer.G(androidx.compose.ui.platform.h0_2.g())
				// If the local context is not an Activity, null is passed to both handlers.
				val activity: Activity? = localContext as? Activity
				val appName: String = p1.c_2.a(R.string.app_name, composer, 0)
				val chooserTitle: String = p1.c_2.a(R.string.select_email_app, composer, 0)
				MessageDialog(p1.c_2.a(R.string.app_not_allowed_title, composer, 0), p1.c_2.a(R.string.app_not_allowed_text, composer, 0), p1.c_2.a(R.string.close_button_text, composer, 0), p1.c_2.a(R.string.email_support_button_title, composer, 0), ExitOrDismissHandler(activity), SendFeedbackEmailAction(appName, activity, chooserTitle), null, composer, 0, 64)
			}
			composer.L()
			// The essential-information dialog takes precedence: while it is showing, the purchase
			// dialog is not drawn even if purchaseDialog holds a title.
			if (essentialInfo.value ?: false) {
				composer.f(-1729760446)
				MessageDialog(p1.c_2.a(R.string.essential_information_title, composer, 0), p1.c_2.a(R.string.essential_information_text, composer, 0), p1.c_2.a(R.string.close_button_text, composer, 0), null, LaunchAlarmPrefsSave(scope, prefs, essentialKey, frequencyKey), null, null, composer, 0, 104)
				composer.L()
			} else {
				val purchaseTitle: String? = purchaseDialog.value?.first
				// A null triple, or a null, empty or blank title, shows no purchase dialog.
				if (!purchaseTitle.isNullOrBlank()) {
					composer.f(-1729759167)
					val showOkOnly: Boolean? = purchaseDialog.value?.third
					// A non-blank first element means the triple is present, and its declared type
					// makes second and third non-null. The third element chooses between a single
					// OK button and a buy or not-now pair.
					if (showOkOnly!!) {
						composer.f(-1729759108)
						val title: String = purchaseDialog.value?.first!!
						val text: String = purchaseDialog.value?.second!!
						val okText: String = p1.c_2.a(R.string.ok, composer, 0)
						composer.f(1157296644)
						// A new handler is built only when composer.O reports true for
						// purchaseDialog or composer.g returns the value of g0.k_2.a.a().
						// Otherwise the object returned by composer.g is reused.
						val changed1: Boolean = composer.O(purchaseDialog)
						var onConfirm: Any? = composer.g()
						if (changed1 || onConfirm === g0.k_2.a.a()) {
							onConfirm = ResetDialogHandler(purchaseDialog)
							composer.F(onConfirm)
						}
						composer.L()
						val confirmAction = onConfirm as () -> Unit
						composer.f(1157296644)
						val changed2: Boolean = composer.O(purchaseDialog)
						var onDismiss: Any? = composer.g()
						if (changed2 || onDismiss === g0.k_2.a.a()) {
							onDismiss = ExitOrDismissHandler2(purchaseDialog)
							composer.F(onDismiss)
						}
						composer.L()
						val dismissAction = onDismiss as () -> Unit
						composer.f(1157296644)
						val changed3: Boolean = composer.O(purchaseDialog)
						var onDismissRequest: Any? = composer.g()
						if (changed3 || onDismissRequest === g0.k_2.a.a()) {
							onDismissRequest = CheckPermissionAction(purchaseDialog)
							composer.F(onDismissRequest)
						}
						composer.L()
						val dismissRequestAction = onDismissRequest as () -> Unit
						// The three handlers are separate objects of different classes, all
						// capturing the same purchaseDialog holder.
						MessageDialog(title, text, okText, null, confirmAction, dismissAction, dismissRequestAction, composer, 3072, 0)
						composer.L()
					} else {
						composer.f(-1729758547)
						val title: String = purchaseDialog.value?.first!!
						val text: String = purchaseDialog.value?.second!!
						val buyNow: String = p1.c_2.a(R.string.buy_now, composer, 0)
						val notNow: String = p1.c_2.a(R.string.not_now, composer, 0)
						// With buy and not-now buttons, the handlers are created fresh on each
						// pass rather than reused through composer.g.
						MessageDialog(title, text, buyNow, notNow, ExitOrResetAction(viewModel, purchaseDialog, purchaseRequired), InitFlagsLaunchAction(viewModel, purchaseDialog), ClearFlagAction(viewModel, purchaseDialog), composer, 0, 0)
						composer.L()
					}
					composer.L()
				} else {
					// This empty branch still calls composer.f and composer.L, so both paths of
					// the purchase check keep the same pairing.
					composer.f(-1729756360)
					composer.L()
				}
			}
			// The frequency notice wins over the tones-volume notice; when both flags are true,
			// only the frequency dialog appears on this pass.
			if (initFrequency.value ?: false) {
				composer.f(-1729756298)
				MessageDialog(p1.c_2.a(R.string.initialize_lorranor_frequency_title, composer, 0), p1.c_2.a(R.string.initialize_lorranor_frequency_text, composer, 0), p1.c_2.a(R.string.close_button_text, composer, 0), null, InitFlags34LaunchAction(scope, prefs, tonesVolumeKey, frequencyKey), null, null, composer, 0, 104)
				composer.L()
			} else if (initTonesVolume.value ?: false) {
				composer.f(-1729755001)
				val title: String = p1.c_2.a(R.string.initialize_therapy_tones_volume_title, composer, 0)
				val text: String = p1.c_2.a(R.string.initialize_therapy_tones_volume_text, composer, 0)
				val closeText: String = p1.c_2.a(R.string.close_button_text, composer, 0)
				MessageDialog(title, text, closeText, null, InitVolumeFlagsLaunchAction(scope, prefs, tonesKey, therapyKey), null, null, composer, 0, 104)
				composer.L()
			} else {
				composer.f(-1729753767)
				composer.L()
			}
			// The purchase-choice dialog suppresses both mode warnings. getVolumeValue is
			// consulted only when getFlagValue returns false.
			if (getFlagValue(purchaseRequired)) {
				composer.f(-1729753719)
				// The message is formatted with two arguments in order: the one-time purchase
				// price first, then the subscription price.
				MessageDialog(p1.c_2.a(R.string.choice_unlimited_title, composer, 0), p1.c_2.b(R.string.choice_unlimited_message, arrayOf<Any?>(viewModel.purchaseOptions().purchasePrice(), viewModel.purchaseOptions().subscriptionPrice()), composer, 64), p1.c_2.a(R.string.purchase_button_text, composer, 0), p1.c_2.a(R.string.subscription_button_text, composer, 0), ClearEntryInput(viewModel, purchaseRequired), ClearEntryInputAlt(viewModel, purchaseRequired), ExitIfEmptyAction(viewModel), composer, 0, 0)
				composer.L()
			} else if (getVolumeValue(modeSelection) == 2) {
				composer.f(-1729752252)
				val title: String = p1.c_2.a(R.string.warning_tone_and_therapy_title, composer, 0)
				val message: String = p1.c_2.a(R.string.warning_tone_and_therapy_message, composer, 0)
				val okText: String = p1.c_2.a(R.string.ok, composer, 0)
				composer.f(1157296644)
				// The confirm, dismiss and dismiss-request slots each get their own
				// ResetModeSelectionAction, each reused through composer.g in the same way as the
				// purchase handlers.
				val changed1: Boolean = composer.O(modeSelection)
				var onConfirm: Any? = composer.g()
				if (changed1 || onConfirm === g0.k_2.a.a()) {
					onConfirm = ResetModeSelectionAction(modeSelection)
					composer.F(onConfirm)
				}
				composer.L()
				val confirmAction = onConfirm as () -> Unit
				composer.f(1157296644)
				val changed2: Boolean = composer.O(modeSelection)
				var onDismiss: Any? = composer.g()
				if (changed2 || onDismiss === g0.k_2.a.a()) {
					onDismiss = ResetModeSelectionAction(modeSelection)
					composer.F(onDismiss)
				}
				composer.L()
				val dismissAction = onDismiss as () -> Unit
				composer.f(1157296644)
				val changed3: Boolean = composer.O(modeSelection)
				var onDismissRequest: Any? = composer.g()
				if (changed3 || onDismissRequest === g0.k_2.a.a()) {
					onDismissRequest = ResetModeSelectionAction(modeSelection)
					composer.F(onDismissRequest)
				}
				composer.L()
				MessageDialog(title, message, okText, null, confirmAction, dismissAction, onDismissRequest as () -> Unit, composer, 3072, 0)
				composer.L()
			} else if (getVolumeValue(modeSelection) == 3) {
				composer.f(-1729751688)
				val title: String = p1.c_2.a(R.string.warning_only_lorranor_tone_title, composer, 0)
				val message: String = p1.c_2.a(R.string.warning_only_lorranor_tone_message, composer, 0)
				val okText: String = p1.c_2.a(R.string.ok, composer, 0)
				composer.f(1157296644)
				val changed1: Boolean = composer.O(modeSelection)
				var onConfirm: Any? = composer.g()
				if (changed1 || onConfirm === g0.k_2.a.a()) {
					onConfirm = ResetModeSelectionAction(modeSelection)
					composer.F(onConfirm)
				}
				composer.L()
				val confirmAction = onConfirm as () -> Unit
				composer.f(1157296644)
				val changed2: Boolean = composer.O(modeSelection)
				var onDismiss: Any? = composer.g()
				if (changed2 || onDismiss === g0.k_2.a.a()) {
					onDismiss = ResetModeSelectionAction(modeSelection)
					composer.F(onDismiss)
				}
				composer.L()
				val dismissAction = onDismiss as () -> Unit
				composer.f(1157296644)
				val changed3: Boolean = composer.O(modeSelection)
				var onDismissRequest: Any? = composer.g()
				if (changed3 || onDismissRequest === g0.k_2.a.a()) {
					onDismissRequest = ResetModeSelectionAction(modeSelection)
					composer.F(onDismissRequest)
				}
				composer.L()
				MessageDialog(title, message, okText, null, confirmAction, dismissAction, onDismissRequest as () -> Unit, composer, 3072, 0)
				composer.L()
			} else {
				composer.f(-1729751173)
				composer.L()
			}
			// All settings controls, including the inner scrollable column, appear only while a
			// therapy entity is selected.
			if (getTherapyEntity(selectedEntity) != null) {
				InfoText(contentModifier, durationText.value, composer, 6, 0)
				// getTherapyEntity is called again instead of reusing the checked value; the !!
				// depends on it still returning non-null on this pass.
				val entity: TherapyEntity = getTherapyEntity(selectedEntity)!!
				SessionSelector(contentModifier, entity.name, therapyEntities, SessionSelectCallback(volumeMode, scope, therapyEntities, viewModel, selectedEntity), RemoveTherapyLambda(viewModel), LaunchAddConfiguration(scope, context, viewModel, selectedEntity), composer, 390, 0)
				val currentEntity: TherapyEntity? = getTherapyEntity(selectedEntity)
				val selectIndexLambda = SelectIndexLambda(scope, selectedEntity, viewModel)
				val toggleLambda = ToggleLambda(scope, viewModel, isPlaying, prefs, tonesVolumeKey, therapyKey)
				val stability: Int = TherapyEntity.stability
				// Kotlin infix calls of equal precedence group left to right, so this is
				// (stability shl 6) or 0xc36. A stability of 1 gives 0x40 or 0xc36, which is
				// 0xc76. The calls below use (stability shl 3) or 0x186, which gives 0x18e for the
				// same stability.
				PassiveFrequencySlider(contentModifier, false, currentEntity, volumeMode, selectIndexLambda, toggleLambda, composer, stability shl 6 or 0xc36)
				// Scrollable inner column with the tone settings
				val scrollModifier: s0.h_2 = p.v0_2.d(modifier, p.v0_2.a(0, composer, 6, 0), false, null, false, 14, null)
				composer.f(-483455358)
				val innerPolicy: k0_2 = s.j_2.a(arrangement.f(), alignment.g(), composer, 0)
				composer.f(-1323940314)
				val innerDensity: e2.e_2 = composer.G(z0_2.e())
				val innerLayoutDirection: e2.r_2 = composer.G(z0_2.j())
				val innerViewConfiguration: q2_2 = composer.G(z0_2.o())
				val innerFactory: Function0<m1.f_2> = nodeCompanion.a()
				val innerContent: Function3<q1_2<m1.f_2>, g0.k_2, Int, Unit> = k1.y_2.a(scrollModifier)
				if (composer.v() !is g0.f_2<*>) {
					g0.i_2.c()
				}
				composer.r()
				if (composer.m()) {
					composer.E(innerFactory)
				} else {
					composer.D()
				}
				composer.t()
				val innerUpdater: g0.k_2 = m2_2.a(composer)
				m2_2.b(innerUpdater, innerPolicy, nodeCompanion.d())
				m2_2.b(innerUpdater, innerDensity, nodeCompanion.b())
				m2_2.b(innerUpdater, innerLayoutDirection, nodeCompanion.c())
				m2_2.b(innerUpdater, innerViewConfiguration, nodeCompanion.f())
				composer.i()
				innerContent.invoke(q1_2.a(q1_2.b(composer)), composer, 0)
				composer.f(2058660585)
				composer.f(-1163856341)
				composer.f(-318862643)
				// With no entity the mode defaults to 1. The Lorranor slider is hidden only for
				// mode 3, and the volume sliders appear only above 1. So mode 1 shows only the
				// Lorranor slider, mode 2 shows both, and mode 3 shows only the volume sliders.
				if ((getTherapyEntity(selectedEntity)?.therapyMode ?: 1) != 3) {
					// A null isPlaying value counts as not playing, so the slider is shown.
					if (isPlaying.value != true) {
						LorranorVolumeSlider(contentModifier, getTherapyEntity(selectedEntity), volumeMode, SetToggleLambda(scope, selectedEntity, viewModel), composer, stability shl 3 or 0x186)
					}
				}
				composer.L()
				composer.f(-318861164)
				if ((getTherapyEntity(selectedEntity)?.therapyMode ?: 1) > 1) {
					if (isPlaying.value != true) {
						VolumeSliders(contentModifier, getTherapyEntity(selectedEntity), volumeMode, VolumeChangeLambda(scope, selectedEntity, viewModel), composer, stability shl 3 or 0x186)
					}
				}
				composer.L()
				// The mode selector is hidden while playing, like both slider groups above, so
				// none of these settings can be changed during playback.
				if (isPlaying.value != true) {
					val modeEntity: TherapyEntity = getTherapyEntity(selectedEntity)!!
					TherapyModeSelection(contentModifier, modeEntity, modes, ModeSelectionLambda(viewModel, selectedEntity, modeSelection), composer, stability shl 3 or 0x206)
				}
				// This close sequence (L, L, M, L, L) mirrors the one that ends the outer column
				// below and must stay in this order.
				composer.L()
				composer.L()
				composer.M()
				composer.L()
				composer.L()
			}
			// The outer column closes after the entity block, on both paths of the selected-entity
			// check.
			composer.L()
			composer.L()
			composer.M()
			composer.L()
			composer.L()
			if (g0.m_2.O()) {
				g0.m_2.Y()
			}
		}
	}
}
