/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job;

import java.util.List;

/** An analysis run's counts: per server, patch type and status, how many patches; and how many servers it scanned. */
public class PatchAnalysisJobResult {
    /** The number of patches of a type in a status on a server. */
    public static class DeviceCount {
        private final int deviceId;
        private final int objectType;
        private final int status;
        private final int totalCount;

        public DeviceCount(int deviceId, int objectType, int status, int totalCount) {
            this.deviceId = deviceId;
            this.objectType = objectType;
            this.status = status;
            this.totalCount = totalCount;
        }

        public int getDeviceId() { return deviceId; }

        public int getObjectType() { return objectType; }

        public int getStatus() { return status; }

        public int getTotalCount() { return totalCount; }
    }

    private final List<DeviceCount> resultsList;
    private final int scannedMachineCount;
    private final int notScannedMachineCount;

    public PatchAnalysisJobResult(List<DeviceCount> resultsList, int scannedMachineCount, int notScannedMachineCount) {
        this.resultsList = resultsList;
        this.scannedMachineCount = scannedMachineCount;
        this.notScannedMachineCount = notScannedMachineCount;
    }

    public List<DeviceCount> getResultsList() { return resultsList; }

    public int getScannedMachineCount() { return scannedMachineCount; }

    public int getNotScannedMachineCount() { return notScannedMachineCount; }
}
