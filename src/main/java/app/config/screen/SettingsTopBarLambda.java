/*
 * Takes a q0_2 scope besides the composer and the changed flags, hence super(3) and the
 * three-argument F. When its body runs, it makes only the g0.m_2.Z and Y trace calls.
 */
package app.config.screen;

import c4.x_2;

import s.q0_2;

final class SettingsTopBarLambda extends o4.o_2 implements n4.q_2 {

    SettingsTopBarLambda() {
        super(3);
    }

    public final void render(q0_2 $this$TopAppBar, g0.k_2 composer, int $changed) {
        o4.n_2.g($this$TopAppBar, "$this$TopAppBar");
        // This lambda masks with 81 and compares with 16. $changed = 16 leaves 16, so composer.s()
        // decides; $changed = 17 leaves 17, so the body runs.
        if (($changed & 81) != 16 || !composer.s()) {
            if (g0.m_2.O()) {
                g0.m_2.Z(2018896384, $changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:68)");
            }

            if (g0.m_2.O()) {
                g0.m_2.Y();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        this.render((q0_2) scope, (g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public static final SettingsTopBarLambda instance = new SettingsTopBarLambda();

}
