// Stand-in for the game's block state; a block that is not solid can be replaced.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_51367() { return block.solid; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    public boolean method_51176() { return !block.solid; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public float method_26214(class_1937 world, class_2338 pos) { return block.hardness; }
}
