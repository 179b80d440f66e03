package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder of the device's pictures, as the picker shows it: each path with its checked flag. */
public final class CoverInfo implements Serializable {
	public String name;
	public ArrayList<String> selectedPaths = new ArrayList<String>();
	/**
	 * Index-matched to selectedPaths; add and remove in both together.
	 */
	public ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();

	public CoverInfo(String name) {
		this.name = name;
	}
}
