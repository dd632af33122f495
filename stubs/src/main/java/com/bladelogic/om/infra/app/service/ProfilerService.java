/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service;

import com.bladelogic.om.infra.app.service.appserver.AppServerStatusInfo;
import com.bladelogic.om.infra.app.service.appserver.ApplicationServer;
import com.bladelogic.om.infra.app.service.job.JobManager;
import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.shared.status.StatusElement;

import com.sun.management.OperatingSystemMXBean;
import com.sun.management.UnixOperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/** What the application servers report of themselves: the stand-in's own JVM and machine. */
public class ProfilerService {

    public List<AppServerStatusInfo> findAllAppServerStatus() {
        ApplicationServer server = ServiceManager.getInstance().getAppServerService().getThisAppServer();
        return List.of(new AppServerStatusInfo(server, hostName(), ServiceManager.getDirectoryService().getServiceNames()));
    }

    public StatusElement getAppServerRuntimeDetails(Object appServerUID) {
        ServiceManager.getInstance().getAppServerService().findById((Integer) appServerUID);
        JobManager jobs = ServiceManager.getJobManager();
        int threads = jobs.getWorkItemThreads();
        int running = jobs.getRunningJobCount();
        int used = Math.min(running, threads);
        Runtime rt = Runtime.getRuntime();
        OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long fds = os instanceof UnixOperatingSystemMXBean ? ((UnixOperatingSystemMXBean) os).getOpenFileDescriptorCount() : 0;
        return new StatusElement("Runtime Details")
                .add("Hostname", hostName())
                .add("OS Name", System.getProperty("os.name"))
                .add("Version", System.getProperty("os.version"))
                .add("Architecture", System.getProperty("os.arch"))
                .add("Number of Processors Available to JVM", rt.availableProcessors())
                .add("Total OS Memory (B)", os.getTotalMemorySize())
                .add("Available OS Memory (B)", os.getFreeMemorySize())
                .add("Used File Descriptors", fds)
                .add("JRE Version", System.getProperty("java.version"))
                .add("JRE Data Model", System.getProperty("sun.arch.data.model"))
                .add("JRE VM Name", System.getProperty("java.vm.name"))
                .add("Maximum JVM Memory (B)", rt.maxMemory())
                .add("Total JVM Memory (B)", rt.totalMemory())
                .add("Free JVM Memory (B)", rt.freeMemory())
                .add("Used JVM Memory (B)", rt.totalMemory() - rt.freeMemory())
                .add("BLManager Version", BlManager.getInstance().getSetting("host.version", ""))
                .add("Group Leader", true)
                .add("Maximum concurrent jobs", threads)
                .add("Number of jobs currently running", running)
                .add("Number of work item threads", threads)
                .add("Available work item threads", threads - used)
                .add("Used work item threads", used)
                .add("Async integration", false)
                .add("BLAST usage", false)
                .add("PropertySync", false)
                .add("FIPS 140-2 Mode", false)
                .add("File server root location", System.getProperty("user.dir"));
    }

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }
}
