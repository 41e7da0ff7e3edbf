// Stand-in for Minecraft's LivingEntity: its death fires Fabric API's AFTER_DEATH, then removes it.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** onDeath: fires AFTER_DEATH while the entity still stands where it fell, then removes it. */
    public void method_6078(class_1282 damageSource) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
        // Removed at once here; Minecraft removes it only after the death animation.
        method_31472();
    }
}
