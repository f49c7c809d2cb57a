package app.resource.ids;

/**
 * Theme attributes read by contrast.ContrastAdjuster: Material's elevation overlay switch and
 * colours, plus the app's own overlay colour, which the theme leaves unset (0).
 */
public abstract class AttrIds {

	public static final int contrastEnabled = com.google.android.material.R.attr.elevationOverlayEnabled;
	public static final int contrastBaseColor = com.google.android.material.R.attr.elevationOverlayColor;
	public static final int contrastOverlayColor = com.symenex.gprinter.R.attr.contrastOverlayColor;
	public static final int contrastFixedColor = com.google.android.material.R.attr.colorSurface;
}
