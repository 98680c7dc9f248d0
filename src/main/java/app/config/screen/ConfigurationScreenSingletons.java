/*
 * Keeps one wrapped instance of each stateless screen lambda in a public static field. Each field
 * is built at class initialization by passing n0.c_2.c a key, false, and the lambda class's shared
 * instance. For every field, that key equals the first argument the lambda gives g0.m_2.Z inside
 * its content method, so a changed key must change in both places. Each field has a getter on the
 * shared instance object. Because the fields are not final, reassigning one changes what every
 * later reader and getter sees.
 */
package app.config.screen;

import c4.x_2;

import d0.q1_2;

import s.q0_2;

// Holds the configuration screen's composable lambdas that capture no state.
final public class ConfigurationScreenSingletons {
    /**
     * Single object through which the getters are reached. It has no state of its own, since every
     * value it returns is a static field.
     */
    public static final ConfigurationScreenSingletons instance = new ConfigurationScreenSingletons();

    /**
     * The cast to the raw n4.p_2 type is checked when the class initializes, so a mismatched
     * result fails there. The type arguments added by the second cast are not checked at run time.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> appNameText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(583909375, false, AppNameTextLambda.instance);

    /**
     * Wraps the lambda whose value goes to r0_2.b with the fixed text "timer settings" as its
     * second argument.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> timerSettingsLabel = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(974134445, false, TimerSettingsLabelLambda.instance);

    /**
     * Its lambda passes an empty string, not null, as the second argument to r0_2.b.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> emptyIconLabel = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1361250410, false, EmptyIconLabelLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> therapySettingsName = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(785661672, false, TherapySettingsNameLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> therapyIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-715242875, false, TherapyIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> informationText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1684841135, false, InformationTextLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> informationIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-945099346, false, InformationIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> purchaseTitle = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(1781910486, false, PurchaseTitleLambda.instance);

    /**
     * purchaseIcon and stopSubscriptionIcon wrap different lambda classes that both pass
     * b0.f_2.a(z.a_2.b_2.a) to r0_2.b. Editing one of those lambdas does not change the other.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> purchaseIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(1630424051, false, PurchaseIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> stopSubscriptionTitle = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(917956173, false, StopSubscriptionTitleLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> stopSubscriptionIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(1368380202, false, StopSubscriptionIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> settingsText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1633797520, false, SettingsTextLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> settingsIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-894055731, false, SettingsIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> privacyPolicyText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1582753905, false, PrivacyPolicyTextLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> privacyPolicyIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-843012116, false, PrivacyPolicyIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> aboutAppText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1531710290, false, AboutAppTextLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> aboutAppIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-791968501, false, AboutAppIconLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> mailSupportText = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-1480666675, false, MailSupportTextLambda.instance);

    public static n4.p_2<g0.k_2, Integer, x_2> mailSupportIcon = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-740924886, false, MailSupportIconLambda.instance);

    /**
     * This lambda takes a q1_2 as its first argument and reads the item on each call instead of
     * capturing it. That is why it is typed as the three-argument n4.q_2, and why one shared
     * instance serves every entry.
     */
    public static n4.q_2<q1_2, g0.k_2, Integer, x_2> configurationButtonContent = (n4.q_2<q1_2, g0.k_2, Integer, x_2>) (n4.q_2) n0.c_2.c(1352315660, false, ConfigurationButtonContentLambda.instance);

    /**
     * Also three-argument; its first argument is the q0_2 scope that the caller supplies when
     * invoking it.
     */
    public static n4.q_2<q0_2, g0.k_2, Integer, x_2> addConfigurationButtonText = (n4.q_2<q0_2, g0.k_2, Integer, x_2>) (n4.q_2) n0.c_2.c(1303496084, false, AddConfigurationButtonTextLambda.instance);

    /**
     * Among the lambdas that call r0_2.b, this is the only one whose second argument is a string
     * resource fetched with p1.c_2.a.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> deleteConfigurationButton = (n4.p_2<g0.k_2, Integer, x_2>) (n4.p_2) n0.c_2.c(-916129003, false, DeleteConfigurationButtonLambda.instance);

    /**
     * Each getter reads its static field at call time, so it returns whatever value the field
     * holds at that moment.
     */
    public final n4.p_2<g0.k_2, Integer, x_2> getAppNameText() {
        return appNameText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getStopSubscriptionTitle() {
        return stopSubscriptionTitle;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getStopSubscriptionIcon() {
        return stopSubscriptionIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getSettingsText() {
        return settingsText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getSettingsIcon() {
        return settingsIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getPrivacyPolicyIcon() {
        return privacyPolicyIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getAboutAppText() {
        return aboutAppText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getAboutAppIcon() {
        return aboutAppIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getMailSupportText() {
        return mailSupportText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getMailSupportIcon() {
        return mailSupportIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getTimerSettingsLabel() {
        return timerSettingsLabel;
    }

    public final n4.q_2<q1_2, g0.k_2, Integer, x_2> getConfigurationButtonContent() {
        return configurationButtonContent;
    }

    public final n4.q_2<q0_2, g0.k_2, Integer, x_2> getAddConfigurationButtonText() {
        return addConfigurationButtonText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getDeleteConfigurationButton() {
        return deleteConfigurationButton;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getEmptyIconLabel() {
        return emptyIconLabel;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getTherapySettingsName() {
        return therapySettingsName;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getTherapyIcon() {
        return therapyIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getInformationText() {
        return informationText;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getInformationIcon() {
        return informationIcon;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getPurchaseTitle() {
        return purchaseTitle;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getPurchaseIcon() {
        return purchaseIcon;
    }

}
