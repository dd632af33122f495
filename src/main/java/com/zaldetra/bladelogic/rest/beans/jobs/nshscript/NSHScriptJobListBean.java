/*
 * Holds one list of NSH script job headers together with a record total. Both are stored as
 * passed, and the total is not derived from the list size, so callers must supply a consistent
 * count.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import java.util.List;

public class NSHScriptJobListBean implements INSHScriptJobList {
	
		List<INSHScriptJobHeader> nshscriptjobs;
		Integer total;
		
		public NSHScriptJobListBean(List<INSHScriptJobHeader> nshscriptjobs, Integer total) {
			this.nshscriptjobs = nshscriptjobs;
			this.total = total;
		}

		@Override
		public List<INSHScriptJobHeader> getNSHScriptjobs() {
			return nshscriptjobs;
		}

		@Override
		public Integer getTotalRecords() {
			return total;
		}
		
		@Override
		public void setNSHcriptjobs(List<INSHScriptJobHeader> nshscriptjobs) {
			this.nshscriptjobs = nshscriptjobs;
		}
		
		@Override
		public void setTotal(Integer total) {
			this.total = total;
		}

}
