/*
 * Folds two commit and undo flags into one of four modes; a null Boolean throws
 * NullPointerException when it is unboxed.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum ComRegisterModes {

	at_commit,
	at_undo,
	both,
	none;

	public static ComRegisterModes getByCommitAndUndoSettings(Boolean atCommit, Boolean atUndo) {
		if(atCommit && atUndo) {
			return both;
		} else if (atCommit && !atUndo) {
			return at_commit;
		} else if (!atCommit && atUndo) {
			return at_undo;
		} else if (!atCommit && !atUndo) {
			return none;
		}

		return null;
	}
	
}
