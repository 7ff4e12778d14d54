package torrivel.enchant;

/** The lapis cost of each enchanting-table offer; EnchantmentMenu implements it through a mixin. */
public interface LapisCostHolder {
	int[] torriVel$lapisCosts();
}
