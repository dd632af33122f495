/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service;

import com.bladelogic.om.infra.app.service.appserver.AppServerService;
import com.bladelogic.om.infra.app.service.db.DatabaseService;
import com.bladelogic.om.infra.app.service.directory.DirectoryService;
import com.bladelogic.om.infra.app.service.job.JobManager;
import com.bladelogic.om.infra.app.service.remedy.sso.RemedySsoService;
import com.bladelogic.om.infra.app.service.session.SessionService;

import java.util.Map;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private static final JobManager JOB_MANAGER = new JobManager();
    private static final DatabaseService DATABASE_SERVICE = new DatabaseService();
    private static final DirectoryService DIRECTORY_SERVICE = new DirectoryService(Map.of(
            "bladelogic.service.JobManagerService", JOB_MANAGER, "bladelogic.service.DatabaseService", DATABASE_SERVICE));
    private final SessionService sessionService = new SessionService();
    private final ConfigurationService configurationService = new ConfigurationService();
    private final RemedySsoService remedySsoService = new RemedySsoService();
    private final AppServerService appServerService = new AppServerService();

    public static ServiceManager getInstance() { return INSTANCE; }

    public SessionService getSessionService() { return sessionService; }

    public ConfigurationService getConfigurationService() { return configurationService; }

    public RemedySsoService getRemedySsoService() { return remedySsoService; }

    public AppServerService getAppServerService() { return appServerService; }

    public DatabaseService getDatabaseService() { return DATABASE_SERVICE; }

    public static DirectoryService getDirectoryService() { return DIRECTORY_SERVICE; }

    static JobManager getJobManager() { return JOB_MANAGER; }
}
