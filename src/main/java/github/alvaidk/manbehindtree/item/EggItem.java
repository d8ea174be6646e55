/*
 * Item type for the mod's EGG; its only behavior beyond the base class is two fixed description
 * lines.
 */
package github.alvaidk.manbehindtree.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class EggItem extends class_1792 {

	public EggItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
		// Both lines get the same class_124 styles and are appended after whatever the list
		// already holds; the stack and the flag are ignored.
		tooltipComponents.add(class_2561.method_43470("* (An egg.)").method_27695(class_124.field_1080, class_124.field_1056));
		tooltipComponents.add(class_2561.method_43470("* (Not too important.)").method_27695(class_124.field_1080, class_124.field_1056));
	}

}
