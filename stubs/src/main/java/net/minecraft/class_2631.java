// Stand-in for Minecraft's SkullBlockEntity (class_2631).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

public class class_2631 {
    public static void method_11335(GameProfile profile, Consumer<GameProfile> callback) {
        // No lookup, unlike Minecraft.
        callback.accept(profile);
    }
}
