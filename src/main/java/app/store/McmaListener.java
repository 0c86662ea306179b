package app.store;

import com.dalvirio.addons.minecraftpe.utils.MCMA;

import q4.a_2;

import q4.b_2;

/**
 * The state argument is ignored.
 */
public final class McmaListener implements b_2 {
    @Override
    public final void a(a_2 state) {
        // Only reads the MCMA companion; the value is not used.
        MCMA.Companion companion = MCMA.Companion;
    }
}
