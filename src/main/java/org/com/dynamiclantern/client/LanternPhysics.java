package org.com.dynamiclantern.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.com.dynamiclantern.Config;
import org.joml.Quaternionf;

/**
 * A damped pendulum per player, swung forward, back and to the sides against changes in the
 * player's velocity.
 */
public final class LanternPhysics {
    private static final float GRAVITY = 0.3F;
    private static final float PUSH = 2.0F;
    private static final float MAX_ANGLE = 1.2F;
    /**
     * WeakHashMap is not thread-safe, so every access goes through the synchronized methods.
     */
    private static final Map<Player, State> STATES = new WeakHashMap<>();

    private LanternPhysics() {
    }

    /**
     * Forward and sideways: the angles and their speeds per tick.
     */
    private static final class State {
        /**
         * Index 0 is forward and back, rotation about x; index 1 is sideways, about z.
         */
        private final float[] angle = new float[2];
        private final float[] speed = new float[2];
        private int tick;
        private Vec3 velocity;

        /**
         * Starting at the current tick and velocity means the first frame steps nothing and gets
         * no kick from motion already under way.
         */
        private State(Player player) {
            tick = player.tickCount;
            velocity = player.getDeltaMovement();
        }
    }

    /**
     * Steps once per game tick since the last frame, at most a second's worth, then swings the pose.
     */
    static synchronized void swing(Player player, PoseStack poseStack, float partialTick) {
        State state = STATES.computeIfAbsent(player, State::new);
        // Catch-up is capped at 20 steps: a player unseen for 100 ticks steps 20 times, not 100.
        for (int i = Math.max(state.tick, player.tickCount - 20); i < player.tickCount; i++) {
            step(state, player);
        }
        state.tick = player.tickCount;
        // At partialTick 0 this draws angle minus speed, the previous angle unless the clamp cut
        // the move, so frames blend between ticks.
        float back = 1.0F - partialTick;
        poseStack.mulPose(new Quaternionf().rotationXYZ(state.angle[0] - state.speed[0] * back, 0.0F, state.angle[1] - state.speed[1] * back));
    }

    private static void step(State state, Player player) {
        Vec3 velocity = player.getDeltaMovement();
        double dx = velocity.x() - state.velocity.x();
        double dz = velocity.z() - state.velocity.z();
        state.velocity = velocity;
        // The change in velocity turned into the body's facing: forward, then to the left; a positive
        // angle swings the item back, or to the right.
        double yaw = Math.toRadians(player.yBodyRot);
        double[] push = {dz * Math.cos(yaw) - dx * Math.sin(yaw), dx * Math.cos(yaw) + dz * Math.sin(yaw)};
        // Bounciness 0 settles almost at once; 3 springs back past rest several times.
        float damping = 0.6F + 0.1F * Config.BOUNCINESS.get().floatValue();
        for (int axis = 0; axis < 2; axis++) {
            // Speed is updated first and the angle then uses the new speed. The sine term pulls
            // the item back toward hanging straight.
            state.speed[axis] = (state.speed[axis] + (float) push[axis] * PUSH - GRAVITY * (float) Math.sin(state.angle[axis])) * damping;
            // The angle is clamped to ±1.2 rad, but speed is not reset at the limit.
            state.angle[axis] = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, state.angle[axis] + state.speed[axis]));
        }
    }

    /**
     * Every player then starts again from rest at the next swing.
     */
    public static synchronized void clear() {
        STATES.clear();
    }
}
