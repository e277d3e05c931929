// Stand-in for Minecraft's NbtHelper (class_2512).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_2512 {
    public static class_2487 method_10684(class_2487 nbt, GameProfile profile) {
        if (profile.getName() != null)
            nbt.method_10582("Name", profile.getName());
        // The Id is written as a string here, where Minecraft stores it as an int array.
        if (profile.getId() != null)
            nbt.method_10582("Id", profile.getId().toString());
        return nbt;
    }
}
