/*
 * Runs only on the client and registers a renderer factory for each of the two goose entity types.
 * Both renderers build the same model from the same model layer and produce the same render state
 * type. They differ only in texture and shadow radius, and the golden renderer also scales its
 * model up by 3.5 on every axis.
 */
package com.yourname.goosemod;

import com.yourname.goosemod.entity.GoldenGooseEntity;
import com.yourname.goosemod.entity.MischievousGooseEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10009;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_558;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class GooseModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
            GooseMod.MISCHIEVOUS_GOOSE,
            GooseRenderer::new
        );

        EntityRendererRegistry.register(
            GooseMod.GOLDEN_GOOSE,
            GoldenGooseRenderer::new
        );
    }

    @Environment(EnvType.CLIENT)
    public static class GooseRenderer extends class_927<MischievousGooseEntity, class_10009, class_558> {
        /**
         * Resolves under the mod namespace. The texture is fixed, so every mischievous goose looks
         * the same.
         */
        private static final class_2960 TEXTURE =
            class_2960.method_60655(GooseMod.MOD_ID, "textures/entity/goose.png");

        public GooseRenderer(class_5617.class_5618 ctx) {
            // The model is baked from the layer field_27691, and 0.3 is the shadow radius passed
            // to the parent.
            super(ctx, new class_558(ctx.method_32167(class_5602.field_27691)), 0.3f);
        }

        @Override
        public class_2960 method_3885(class_10009 state) {
            return TEXTURE;
        }

        @Override
        public class_10009 method_55269() {
            // Returns a new state object each time rather than reusing one.
            return new class_10009();
        }

        /**
         * Delegates to the parent's method_55832 after a cast. The cast only holds while the state
         * passed in is a class_10042.
         */
        protected float method_55831(class_10017 renderState) {
            return super.method_55832((class_10042) renderState);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class GoldenGooseRenderer extends class_927<GoldenGooseEntity, class_10009, class_558> {
        private static final class_2960 TEXTURE =
            class_2960.method_60655(GooseMod.MOD_ID, "textures/entity/golden_goose.png");

        public GoldenGooseRenderer(class_5617.class_5618 ctx) {
            // Same model and layer as GooseRenderer, with a wider 0.8 shadow for the larger body.
            super(ctx, new class_558(ctx.method_32167(class_5602.field_27691)), 0.8f);
        }

        @Override
        public class_2960 method_3885(class_10009 state) {
            return TEXTURE;
        }

        @Override
        public class_10009 method_55269() {
            return new class_10009();
        }

        @Override
        protected void method_4042(class_10009 state, class_4587 poseStack) {
            // Scales the pose stack uniformly by 3.5 before the model is drawn. The parent's
            // version of this step is not called.
            poseStack.method_22905(3.5f, 3.5f, 3.5f);
        }

        protected float method_55831(class_10017 renderState) {
            // Same cast-and-delegate as in GooseRenderer, with the same precondition on the state
            // type.
            return super.method_55832((class_10042) renderState);
        }
    }
}
