package velnelia.fishgame.utils.preference;

/**
 * One row of the preference table: a value under a section and a name.
 */
public class PreferenceValue {
	public String section;
	public String name;
	public String value;
}
