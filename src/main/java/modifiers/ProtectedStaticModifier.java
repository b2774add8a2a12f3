/*
 * Singleton modifier for the protected_static kind. It displays as protected with an inline note,
 * and it normalizes to the plain protected modifier.
 */
package modifiers;

import access.Modifier;

import access.ModifierKinds;

/**
 * The protected_static modifier.
 */
public final class ProtectedStaticModifier extends Modifier {

	public static final ProtectedStaticModifier INSTANCE = new ProtectedStaticModifier();

	private ProtectedStaticModifier() {
		super("protected_static", true);
	}

	@Override
	public String getDisplayName() {
		return "protected/*protected static*/";
	}

	@Override
	public Modifier normalize() {
		return ModifierKinds.Protected.INSTANCE;
	}
}
