/*
 * Holds fifteen h0_2 text styles built once from the token object x_2.a and hands them out through
 * fifteen accessors on the shared instance a. The static block reads five tokens per style, in the
 * order family, weight, size, line height and letter spacing. It passes them at fixed positions of
 * one h0_2 constructor call whose other arguments are the same for every style. Accessor names run
 * one letter behind field names, so a() returns b and o() returns p.
 */
package f0;

import s1.h0_2;

import x1.b0_2;

public final class a0_2 {
   /**
    * Shared instance. The constructor is private, so callers reach the styles only through a.
    */
   public static final a0_2 a = new a0_2();
   private static final h0_2 b;
   private static final h0_2 c;
   private static final h0_2 d;
   private static final h0_2 e;
   private static final h0_2 f;
   private static final h0_2 g;
   private static final h0_2 h;
   private static final h0_2 i;
   private static final h0_2 j;
   private static final h0_2 k;
   private static final h0_2 l;
   private static final h0_2 m;
   private static final h0_2 n;
   private static final h0_2 o;
   private static final h0_2 p;

   private a0_2() {
   }

   /**
    * Returns b, built from tokens a() to e(). Each later accessor follows the same one-letter
    * shift.
    */
   public final h0_2 a() {
      return b;
   }

   public final h0_2 b() {
      return c;
   }

   public final h0_2 c() {
      return d;
   }

   public final h0_2 d() {
      return e;
   }

   public final h0_2 e() {
      return f;
   }

   public final h0_2 f() {
      return g;
   }

   public final h0_2 g() {
      return h;
   }

   public final h0_2 h() {
      return i;
   }

   public final h0_2 i() {
      return j;
   }

   public final h0_2 j() {
      return k;
   }

   public final h0_2 k() {
      return l;
   }

   public final h0_2 l() {
      return m;
   }

   public final h0_2 m() {
      return n;
   }

   public final h0_2 n() {
      return o;
   }

   public final h0_2 o() {
      return p;
   }

   static {
      // Token getters are used five per style in one running sequence: b uses a() to e() and c
      // uses f() to j(). After Z() the names go on as a0(), b0() and so on, so l reads Y() through
      // c0().
      x_2 tokens = x_2.a;
      b0_2 family = tokens.a();
      x1.z_2 weight = tokens.e();
      long size = tokens.c();
      long lineHeight = tokens.b();
      long letterSpacing = tokens.d();
      // Size goes in second place, weight third, family sixth, letter spacing eighth and line
      // height seventeenth. The 0L values, the nulls and 196441 are the same in all fifteen calls.
      b = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      // The five locals are reused for every style, so each group must set all five before its
      // constructor call, or it inherits a value from the style before it.
      family = tokens.f();
      weight = tokens.j();
      size = tokens.h();
      lineHeight = tokens.g();
      letterSpacing = tokens.i();
      c = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.k();
      weight = tokens.o();
      size = tokens.m();
      lineHeight = tokens.l();
      letterSpacing = tokens.n();
      d = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.p();
      weight = tokens.t();
      size = tokens.r();
      lineHeight = tokens.q();
      letterSpacing = tokens.s();
      e = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.u();
      weight = tokens.y();
      size = tokens.w();
      lineHeight = tokens.v();
      letterSpacing = tokens.x();
      f = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.z();
      weight = tokens.D();
      size = tokens.B();
      lineHeight = tokens.A();
      letterSpacing = tokens.C();
      g = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.E();
      weight = tokens.I();
      size = tokens.G();
      lineHeight = tokens.F();
      letterSpacing = tokens.H();
      h = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.J();
      weight = tokens.N();
      size = tokens.L();
      lineHeight = tokens.K();
      letterSpacing = tokens.M();
      i = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.O();
      weight = tokens.S();
      size = tokens.Q();
      lineHeight = tokens.P();
      letterSpacing = tokens.R();
      j = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.T();
      weight = tokens.X();
      size = tokens.V();
      lineHeight = tokens.U();
      letterSpacing = tokens.W();
      k = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.Y();
      weight = tokens.c0();
      size = tokens.a0();
      lineHeight = tokens.Z();
      letterSpacing = tokens.b0();
      l = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.d0();
      weight = tokens.h0();
      size = tokens.f0();
      lineHeight = tokens.e0();
      letterSpacing = tokens.g0();
      m = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.i0();
      weight = tokens.m0();
      size = tokens.k0();
      lineHeight = tokens.j0();
      letterSpacing = tokens.l0();
      n = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.n0();
      weight = tokens.r0();
      size = tokens.p0();
      lineHeight = tokens.o0();
      letterSpacing = tokens.q0();
      o = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
      family = tokens.s0();
      weight = tokens.w0();
      size = tokens.u0();
      lineHeight = tokens.t0();
      letterSpacing = tokens.v0();
      // Last style, built from tokens s0() to w0() and returned by o().
      p = new h0_2(0L, size, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, null, lineHeight, null, 196441, null);
   }
}
