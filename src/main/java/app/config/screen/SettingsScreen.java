/*
 * Builds a Compose settings screen from nested lambda classes, each created inside the composable
 * that owns it and handed on through n0.c_2.b with an integer key. SettingsContent keeps a
 * remembered back callback and passes it to b.a_2.a, then hands ScreenContent to
 * AppTheme.lorranorTheme, and ScreenContent hands TopBar and SettingsBody to f1_2.a. The same
 * onBackAction reaches both the remembered BackAction and, through TopBar and NavigationIcon, the
 * remembered BackClick. After the content, a Restart object is registered on the scope returned by
 * x(), so the whole function can run again with the same captured arguments.
 */
package app.config.screen;

import androidx.compose.ui.platform.q2_2;
import androidx.compose.ui.platform.z0_2;

import c4.x_2;

import d0.f1_2;
import d0.q0_2;
import d0.z_2;

import g0.m2_2;
import g0.o1_2;
import g0.q1_2;

import k1.k0_2;
import k1.y_2;

import nl.tornebex.tinnitusmassage.R;

import s.j0_2;

import viewmodel.MainViewModel;

public final class SettingsScreen {
   /**
    * Builds the settings screen inside AppTheme.lorranorTheme: a back callback, a top bar whose
    * icon also calls onBackAction, and a body with two CheckBoxSetting rows backed by viewModel
    * and dataStore.
    */
   public static final void SettingsContent(MainViewModel viewModel, final t2.f_2<w2.d_2> dataStore, final n4.a_2<x_2> onBackAction, g0.k_2 $composer, final int $changed) {
      o4.n_2.g(viewModel, "viewModel");
      o4.n_2.g(dataStore, "dataStore");
      o4.n_2.g(onBackAction, "onBackAction");
      // The key 34723735 is also the first argument of the trace call just below. Every lambda key
      // in this file pairs with a trace id in the same way, so changing a key in one place means
      // changing its partner too.
      $composer = $composer.p(34723735);
      if (g0.m_2.O()) {
         g0.m_2.Z(34723735, $changed, -1, "nl.tornebex.tinnitusmassage.compose.SettingsScreen (SettingsScreen.kt:52)");
      }

      // Remembered back callback, recreated only when onBackAction changes
      $composer.f(1157296644);
      boolean invalid$iv = $composer.O(onBackAction);
      Object it$iv = $composer.g();
      // A BackAction is built only when O reports onBackAction as changed or g() returns the
      // g0.k_2.a.a() marker. Otherwise the object stored earlier is reused, so the same instance
      // is kept across passes.
      if (invalid$iv || it$iv == g0.k_2.a.a()) {
         // Zero-argument wrapper (super(0)) whose invoke calls the captured onBackAction, drops
         // its result and returns x_2.a.
         class BackAction extends o4.o_2 implements n4.a_2 {
            final n4.a_2 $onBackAction;

            BackAction(n4.a_2 action) {
               super(0);
               this.$onBackAction = action;
            }

            @Override
            public Object invoke() {
               this.invokeOnBack();
               return x_2.a;
            }

            public final void invokeOnBack() {
               this.$onBackAction.invoke();
            }
         }

         it$iv = new BackAction(onBackAction);
         // F stores the new object so that a later g() at this point returns it instead of
         // building another one.
         $composer.F(it$iv);
      }

      // Pairs with f(1157296644) above. Every f call in this file has a later L, and the two must
      // stay in step when lines are moved.
      $composer.L();
      // The remembered wrapper is passed rather than onBackAction itself, so the object passed
      // stays the same while onBackAction is unchanged. The first argument is always true.
      b.a_2.a(true, (n4.a_2) it$iv, $composer, 6, 0);

      // Two-argument lambda (super(2)) that casts its arguments to the composer and an int flag
      // mask, then delegates to Content.
      class ScreenContent extends o4.o_2 implements n4.p_2 {
         ScreenContent() {
            super(2);
         }

         @Override
         public Object invoke(Object composer, Object changed) {
            this.Content((g0.k_2) composer, ((Number) changed).intValue());
            return x_2.a;
         }

         public final void Content(g0.k_2 $composer, int changed) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed & 11) != 2 || !$composer.s()) {
               if (g0.m_2.O()) {
                  g0.m_2.Z(-1701792875, changed, -1, "nl.tornebex.tinnitusmassage.compose.SettingsScreen.<anonymous> (SettingsScreen.kt:54)");
               }

               // Captures onBackAction when it is built so that the nested NavigationIcon can
               // receive it. TopBar itself never calls it.
               class TopBar extends o4.o_2 implements n4.p_2 {
                  final n4.a_2 $onBackAction;

                  TopBar(n4.a_2 action) {
                     super(2);
                     this.$onBackAction = action;
                  }

                  @Override
                  public Object invoke(Object composer, Object changed) {
                     this.Content((g0.k_2) composer, ((Number) changed).intValue());
                     return x_2.a;
                  }

                  public final void Content(g0.k_2 $composer, int changed) {
                     // Same test as in ScreenContent: z() is called instead of the body only when
                     // changed & 11 equals 2 and s() is true.
                     if ((changed & 11) != 2 || !$composer.s()) {
                        if (g0.m_2.O()) {
                           g0.m_2.Z(-971224495, changed, -1, "nl.tornebex.tinnitusmassage.compose.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:56)");
                        }

                        class NavigationIcon extends o4.o_2 implements n4.p_2 {
                           final n4.a_2 $onBackAction;

                           NavigationIcon(n4.a_2 action) {
                              super(2);
                              this.$onBackAction = action;
                           }

                           @Override
                           public Object invoke(Object composer, Object changed) {
                              this.Content((g0.k_2) composer, ((Number) changed).intValue());
                              return x_2.a;
                           }

                           public final void Content(g0.k_2 $composer, int changed) {
                              if ((changed & 11) != 2 || !$composer.s()) {
                                 if (g0.m_2.O()) {
                                    g0.m_2.Z(1689071767, changed, -1, "nl.tornebex.tinnitusmassage.compose.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:60)");
                                 }

                                 $composer.f(1157296644);
                                 boolean invalid$iv = $composer.O(this.$onBackAction);
                                 Object it$iv = $composer.g();
                                 // Same remember pattern and key 1157296644 as in SettingsContent,
                                 // here keyed on the copy of onBackAction that NavigationIcon
                                 // captured.
                                 if (invalid$iv || it$iv == g0.k_2.a.a()) {
                                    class BackClick extends o4.o_2 implements n4.a_2 {
                                       final n4.a_2 $onBackAction;

                                       BackClick(n4.a_2 action) {
                                          super(0);
                                          this.$onBackAction = action;
                                       }

                                       @Override
                                       public Object invoke() {
                                          this.invokeOnBack();
                                          return x_2.a;
                                       }

                                       public final void invokeOnBack() {
                                          this.$onBackAction.invoke();
                                       }
                                    }

                                    it$iv = new BackClick(this.$onBackAction);
                                    $composer.F(it$iv);
                                 }

                                 $composer.L();
                                 // The remembered BackClick is the first argument, so this icon's
                                 // click path ends in onBackAction. Its content lambda comes from
                                 // SettingsScreenComposables.getBackIconLambda.
                                 q0_2.a((n4.a_2) it$iv, null, false, null, null, SettingsScreenComposables.INSTANCE.getBackIconLambda$app_release(), $composer, 196608, 30);
                                 if (g0.m_2.O()) {
                                    g0.m_2.Y();
                                 }
                              } else {
                                 $composer.z();
                              }

                           }
                        }

                        SettingsScreenComposables singletons = SettingsScreenComposables.INSTANCE;
                        // The navigation icon is wrapped with key 1689071767, which matches the
                        // trace id in NavigationIcon.Content. The title and the fourth argument
                        // come from the SettingsScreenComposables singleton.
                        d0.e_2.c(singletons.getSettingsTitleLambda$app_release(), null, (n4.p_2) n0.c_2.b($composer, 1689071767, true, new NavigationIcon(this.$onBackAction)), singletons.getTopBarLambda$app_release(), null, null, null, $composer, 3462, 114);
                        if (g0.m_2.O()) {
                           g0.m_2.Y();
                        }
                     } else {
                        $composer.z();
                     }

                  }
               }

               // Three-argument lambda (super(3)) invoked through F rather than invoke. Its first
               // argument is the j0_2 value that Content combines with the root modifier.
               class SettingsBody extends o4.o_2 implements n4.q_2 {
                  SettingsBody() {
                     super(3);
                  }

                  @Override
                  public Object F(Object it, Object composer, Object changed) {
                     this.Content((j0_2) it, (g0.k_2) composer, ((Number) changed).intValue());
                     return x_2.a;
                  }

                  public final void Content(j0_2 it, g0.k_2 $composer, int $changed) {
                     o4.n_2.g(it, "it");
                     // If bits 14 are clear, 4 or 2 is merged in depending on O(it). With $changed
                     // = 16 and O false, 16 | 2 = 18 and 18 & 91 = 18, so the body is skipped when
                     // s() is true. With $changed = 0 the mask becomes 2 and 2 & 91 = 2, so the
                     // body runs.
                     if (((($changed & 14) == 0 ? $changed | ($composer.O(it) ? 4 : 2) : $changed) & 91) != 18 || !$composer.s()) {
                        if (g0.m_2.O()) {
                           g0.m_2.Z(636595494, $changed, -1, "nl.tornebex.tinnitusmassage.compose.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:71)");
                        }

                        // The modifier starts as s0.h_2.m combined with it, then is wrapped by
                        // p.v0_2.d together with the value from p.v0_2.a(0, ...).
                        s0.h_2 modifier$iv = s.h0_2.h((s0.h_2) s0.h_2.m, it);
                        $composer.G(androidx.compose.ui.platform.h0_2.g());
                        s0.h_2 modifier$iv$iv = p.v0_2.d(modifier$iv, p.v0_2.a(0, $composer, 0, 1), false, null, false, 14, null);
                        $composer.f(-483455358);
                        // Measure policy built from s.d_2.a.f() and s0.b_2.a.g(). It is written
                        // into the node further down.
                        k0_2 measurePolicy = s.j_2.a(s.d_2.a.f(), s0.b_2.a.g(), $composer, 0);
                        $composer.f(-1323940314);
                        // These three values are written into the node right after the measure
                        // policy, in this same order, through the uiNode setters b, c and f, while
                        // the policy uses d.
                        e2.e_2 density = $composer.G(z0_2.e());
                        e2.r_2 layoutDirection = $composer.G(z0_2.j());
                        q2_2 viewConfiguration = $composer.G(z0_2.o());
                        m1.f_2.a_2 uiNode = m1.f_2.k;
                        n4.a_2<m1.f_2> factory$iv$iv = uiNode.a();
                        n4.q_2<q1_2<m1.f_2>, g0.k_2, Integer, x_2> materializerOf = y_2.a(modifier$iv$iv);
                        // When v() is not a g0.f_2, g0.i_2.c() is called before continuing.
                        if (!($composer.v() instanceof g0.f_2)) {
                           g0.i_2.c();
                        }

                        $composer.r();
                        // m() chooses between E, given the factory from uiNode.a(), and D(). The
                        // calls r() before and t() after surround this choice.
                        if ($composer.m()) {
                           $composer.E(factory$iv$iv);
                        } else {
                           $composer.D();
                        }

                        $composer.t();
                        g0.k_2 $this$update$iv$iv$iv = m2_2.a($composer);
                        m2_2.b($this$update$iv$iv$iv, measurePolicy, uiNode.d());
                        m2_2.b($this$update$iv$iv$iv, density, uiNode.b());
                        m2_2.b($this$update$iv$iv$iv, layoutDirection, uiNode.c());
                        m2_2.b($this$update$iv$iv$iv, viewConfiguration, uiNode.f());
                        $composer.i();
                        // The materializer from y_2.a receives the composer wrapped by q1_2.b and
                        // then q1_2.a, and is called only after i() has followed the four m2_2.b
                        // writes.
                        materializerOf.F(q1_2.a(q1_2.b($composer)), $composer, 0);
                        $composer.f(2058660585);
                        $composer.f(-1163856341);
                        s.l_2 columnScope = s.l_2.a;
                        s.h0_2.i(s.s0_2.j((s0.h_2) s0.h_2.m, 0.0F, 1, null), e2.h_2.k((float) 15));
                        // Called with s.s0_2.k applied to e2.h_2.k(12), before the first row.
                        s.v0_2.a(s.s0_2.k((s0.h_2) s0.h_2.m, e2.h_2.k((float) 12)), $composer, 6);
                        // Each row gets the same viewModel and dataStore plus a key, title and
                        // summary resolved through p1.c_2.a. The fourth argument is false here and
                        // true in the fade-in row, and the rest match.
                        TimerSettingsScreenKt.CheckBoxSetting(viewModel, dataStore, p1.c_2.a(R.string.always_use_dark_mode_key, $composer, 0), false, p1.c_2.a(R.string.always_dark_mode_title, $composer, 0), p1.c_2.a(R.string.always_dark_mode_summ, $composer, 0), null, $composer, 3144, 64);
                        // Called between the two rows with null, 0.0F and 0L.
                        z_2.a(null, 0.0F, 0L, $composer, 0, 7);
                        TimerSettingsScreenKt.CheckBoxSetting(viewModel, dataStore, p1.c_2.a(R.string.fade_in_therapy_sounds_key, $composer, 0), true, p1.c_2.a(R.string.pref_fade_in_title, $composer, 0), p1.c_2.a(R.string.pref_fade_in_summ, $composer, 0), null, $composer, 3144, 64);
                        // These four L calls balance the four f calls opened earlier in this body,
                        // with M between them. Adding or removing a row must leave this sequence
                        // intact.
                        $composer.L();
                        $composer.L();
                        $composer.M();
                        $composer.L();
                        $composer.L();
                        if (g0.m_2.O()) {
                           g0.m_2.Y();
                        }

                     } else {
                        $composer.z();
                     }
                  }
               }

               // TopBar is wrapped with key -971224495 and SettingsBody with 636595494, each
               // matching the trace id in its own Content.
               f1_2.a(null, (n4.p_2) n0.c_2.b($composer, -971224495, true, new TopBar(onBackAction)), null, null, null, 0, 0L, 0L, null, (n4.q_2) n0.c_2.b($composer, 636595494, true, new SettingsBody()), $composer, 805306416, 509);
               if (g0.m_2.O()) {
                  g0.m_2.Y();
               }

            } else {
               $composer.z();
            }
         }
      }

      // ScreenContent is wrapped with key -1701792875, which matches its trace id. The second
      // argument to lorranorTheme is fixed at false.
      AppTheme.lorranorTheme(viewModel, false, (n4.p_2) n0.c_2.b($composer, -1701792875, true, new ScreenContent()), $composer, 392, 2);
      if (g0.m_2.O()) {
         g0.m_2.Y();
      }

      // When x() returns null, no Restart is registered and the function is not run again through
      // this path.
      o1_2 scope = $composer.x();
      if (scope != null) {
         class Restart extends o4.o_2 implements n4.p_2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               this.Content((g0.k_2) composer, ((Number) changed).intValue());
               return x_2.a;
            }

            public final void Content(g0.k_2 $composer, int changed) {
               // Runs SettingsContent again with the captured viewModel, dataStore and
               // onBackAction, and sets bit 1 of $changed, so a $changed of 0 is passed on as 1.
               SettingsScreen.SettingsContent(viewModel, dataStore, onBackAction, $composer, $changed | 1);
            }
         }

         scope.a(new Restart());
      }
   }
}
