/*
 * Gathers a PatchingJob's patch analysis options under one object with a slot per platform. The
 * PatchingJob constructor reads the job type and fills at most one slot by building the matching
 * platform bean from the same job. For the other-Linux type it also reads the analysis type to
 * choose between the SUSE and public slots. A job type or analysis type that matches no branch
 * leaves all six slots null, and the no-argument constructor and setters let Jackson set any slots
 * independently.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisJob;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

/**
 * Wrapper class for patch analysis section of patching job beans.
 *
 */
public class PatchAnalysisOptionsBean implements IPatchAnalysisOptions {

	IWindowsPatchAnalysisOptions windows;
	IRedhatPatchAnalysisOptions redhat;
	ISusePatchAnalysisOptions suse;
	IOlPublicPatchAnalysisOptions olpublic;
	IRpmLinuxPatchAnalysisOptions rpmLinux;
	IDebUbuntuPatchAnalysisOptions ubuntu;
	
	public PatchAnalysisOptionsBean() {
		
	}
	
	public PatchAnalysisOptionsBean(PatchingJob patchingJob) {
		// These assignments match Java's default of null for fields, so any slot not chosen below
		// stays null.
		this.windows = null;
		this.redhat = null;
		this.suse = null;
		this.olpublic = null;
		this.rpmLinux = null;
		this.ubuntu = null;
		// job type ids: Windows, Red Hat, RPM Linux, Ubuntu, other Linux
		if(patchingJob.getType() == 7009) {
			windows = new WindowsPatchAnalysisOptionsBean(patchingJob);
		}
		else if(patchingJob.getType() == 7004) {
			redhat = new RedhatPatchAnalysisOptionsBean(patchingJob);
		}
		else if(patchingJob.getType() == 7015) {
			rpmLinux = new RpmLinuxPatchAnalysisOptionsBean(patchingJob);
		}
		else if(patchingJob.getType() == 60105) {
			ubuntu = new IDebUbuntuPatchAnalysisOptionsBean(patchingJob);
		}
		else if(patchingJob.getType() == 7011) {
			// Both casts assume a job of this type carries an OtherLinuxPatchAnalysisJob whose
			// options are OtherLinuxPatchAnalysisOptions; any other analysis job throws
			// ClassCastException here.
			OtherLinuxPatchAnalysisJob paJob = (OtherLinuxPatchAnalysisJob) patchingJob.getAnalysisJob();
			OtherLinuxPatchAnalysisOptions opts = (OtherLinuxPatchAnalysisOptions) paJob.getAnalysisOptions();
			// analysis type 1 is SUSE, 2 is public Oracle Linux
			if(opts.getAnalysisType() == 1) {
				suse = new SusePatchAnalysisOptionsBean(patchingJob);
			}
			else if(opts.getAnalysisType() == 2) {
				olpublic = new OlPublicPatchAnalysisOptionsBean(patchingJob);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IWindowsPatchAnalysisOptions getWindows() {
		// Returns null unless the constructor chose this slot or setWindows assigned it.
		return this.windows;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setWindows(IWindowsPatchAnalysisOptions windows) {
		this.windows = windows;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IRedhatPatchAnalysisOptions getRedhat() {
		return this.redhat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRedhat(IRedhatPatchAnalysisOptions redhat) {
		this.redhat = redhat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISusePatchAnalysisOptions getSuse() {
		return this.suse;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSuse(ISusePatchAnalysisOptions suse) {
		this.suse = suse;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IOlPublicPatchAnalysisOptions getOlPublic() {
		return this.olpublic;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOlPublic(IOlPublicPatchAnalysisOptions olpublic) {
		this.olpublic = olpublic;
	}

	/**
	 * @return the rpmLinux
	 */
	@Override
	public IRpmLinuxPatchAnalysisOptions getRPMLinux() {
		return this.rpmLinux;
	}

	/**
	 * @param rpmLinux the rpmLinux to set
	 */
	@Override
	public void setRPMLinux(IRpmLinuxPatchAnalysisOptions rpmLinux) {
		this.rpmLinux = rpmLinux;
	}

	/**
	 * @return the ubuntu
	 */
	@Override
	public IDebUbuntuPatchAnalysisOptions getUbuntu() {
		return this.ubuntu;
	}

	/**
	 * @param ubuntu the ubuntu to set
	 */
	@Override
	public void setUbuntu(IDebUbuntuPatchAnalysisOptions ubuntu) {
		this.ubuntu = ubuntu;
	}
}
