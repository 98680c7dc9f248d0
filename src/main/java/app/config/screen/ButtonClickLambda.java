/*
 * Zero-argument handler that keeps the q1_2 it was built with and calls a() on it each time it is
 * invoked, then returns x_2.a.
 */
package app.config.screen;

import c4.x_2;

import d0.q1_2;

final class ButtonClickLambda extends o4.o_2 implements n4.a_2 {
    final q1_2 data;

    ButtonClickLambda(q1_2 data) {
        super(0);
        this.data = data;
    }

    @Override
    public Object invoke() {
        this.onClick();
        return x_2.a;
    }

    public final void onClick() {
        this.data.a();
    }
}
