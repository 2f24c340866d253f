/*
 * Stores the checked radio button in MainActivity's shared static selectedGender, which
 * OutputActivity reads later; any other id leaves it unchanged.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.widget.RadioGroup;

class GenderSelectionListener implements
		RadioGroup.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.male) {

			MainActivity.selectedGender = 1;
		} else if (checkedId == R.id.female)
			MainActivity.selectedGender = 2;

	}

}
