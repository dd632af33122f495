/*
 * Serves captured server metrics and database-cleanup history to REST callers from SQLite tables
 * reached through the injected DAOs. A scheduled task, gated by
 * DeployOps.startMetricsDataCollection(), reloads the rows from findAllMetricsData into the static
 * cachedMetricsData list. It then prunes stored rows older than the retention period, counted back
 * from the newest row. getData also labels each new server name D0, D1 and so on in
 * cachedDeployLst, and getParameterValues uses those labels when it groups cached rows by
 * timestamp into per-deployment value maps. The per-parameter views read only the cache; the
 * last-1k, per-deployment-id, history and staging methods query their DAOs on each call and map
 * entities to beans.
 */
package com.zaldetra.bladelogic.rest.sqlite.services;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.beans.metrics.DeployOps;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBCleanupHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBCleanupTotalRecsDeletedInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBGrowthHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBWeeklyCleanupInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBCleanupHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBCleanupHistoryBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBCleanupTotalRecsDeletedInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBGrowthHistoryBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBWeeklyCleanupInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListDBCleanupHistoryBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsParametersEnum;
import com.zaldetra.bladelogic.rest.service.RestMetricsService;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsDBGrowthHistoryDao;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsDBMCleanupHistoryDao;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsDBMDeltaGrowthHistoryDao;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsDao;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsStageDailyCleanupEntityDao;
import com.zaldetra.bladelogic.rest.sqlite.dao.MetricsStageWeeklyCleanupEntityDao;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBGrowthHistoryEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBMCleanupHistoryEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBMDeltaGrowthHistoryEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageDailyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageWeeklyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.models.DataPlaceHolderModelInfoBean;
import com.zaldetra.bladelogic.rest.sqlite.models.IDataPlaceHolderModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsSingleDeploymentDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.MetricsDataModel;
import com.zaldetra.bladelogic.rest.sqlite.models.MetricsMultiDeploymentDataModel;
import com.zaldetra.bladelogic.rest.sqlite.models.MetricsSingleDeploymentDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * This class provides service layer implementation of metrics data.
 */

@Service("MetricsSQLiteServiceBean")
@Conditional(DeployOps.class)
public class MetricsSQLiteServiceBean implements IMetricsSQLiteService
{
  private static final Logger logger = LogManager.getLogger(MetricsSQLiteServiceBean.class);

  @Autowired
  private Environment env;

  /**
   * Source of raw metrics rows: feeds the cache, the last-1k and per-deployment-id queries, and
   * the retention count and delete in dataCleanup.
   */
  @Autowired
  private MetricsDao mEntityDao;

  @Autowired
  private MetricsDBMCleanupHistoryDao mDBMCleanupDao;

  @Autowired
  private MetricsDBGrowthHistoryDao mDBGrowthDao;

  @Autowired
  private MetricsDBMDeltaGrowthHistoryDao mDBMDeltaGrowthDao;

  /**
   * Daily cleanup staging table: read whole, read for its last entry, or emptied by
   * deleteAllDailyCleanupStaging.
   */
  @Autowired
  private MetricsStageDailyCleanupEntityDao mDailyCleanupEntityDao;

  /**
   * Weekly cleanup staging table, used the same three ways as the daily one.
   */
  @Autowired
  private MetricsStageWeeklyCleanupEntityDao mWeeklyCleanupEntityDao;

  @Autowired
  private RestMetricsService restMetricsService;

  /**
   * Maps each server name seen by getData to a label made of "D" plus a number. insertMultiValues
   * builds its keys from it, and getParameterValues returns it with the grouped values. getData
   * adds entries and nothing in this class removes them, so a label stays fixed while this class
   * is loaded.
   */
  static Map<String, String> cachedDeployLst = new ConcurrentHashMap<>();
  /**
   * Snapshot of the metrics rows, replaced wholesale by updateCache; volatile so request threads
   * see the new list reference as soon as the scheduler assigns it. Code here treats the last
   * element as the newest row, so it relies on findAllMetricsData returning rows in ascending time
   * order.
   */
  static volatile List<IMetricsDataModelInfo> cachedMetricsData = new ArrayList<>();
  static List<IMetricsDataModelInfo> cachedLast1kMetricsData = new ArrayList<>();

  @Override
  public List<IMetricsDataModelInfo> getAllDataREST() throws ResponseStatusException
  {
    // A non-empty cache is returned as the same list object. Before the first scheduled refresh
    // fills it, rows are loaded from the DAO on each call and are not stored in the cache, though
    // getData still assigns deployment labels.
    if (cachedMetricsData != null && !cachedMetricsData.isEmpty()) {
      if (logger.isDebugEnabled()) {
        logger.debug("[MetricsSQLiteServiceBean] data Returned from cache");
      }
      return cachedMetricsData;
    }
    else {
      if (logger.isDebugEnabled()) {
        logger.debug("[MetricsSQLiteServiceBean] data Returned from cache");
      }
      return getData();
    }
  }

  @Override
  public List<IMetricsDataModelInfo> getLast1kRecordsREST() throws ResponseStatusException
  {
    return getLast1kRecsData();
  }

  /**
   * Queries the DAO by deploy profile id on every call rather than filtering the cache.
   */
  @Override
  public List<IMetricsDataModelInfo> getMetricsDataByDeployIdREST(int deployId) throws ResponseStatusException
  {
    return getMetricsDataByDeployId(deployId);
  }

  /**
   * Runs at a fixed rate whose period comes from the scheduleCalculator bean's
   * getOpsDataCollectionInterval(). The cache is swapped before dataCleanup runs so the retention
   * cutoff is measured from the freshly loaded newest row; rows deleted by that cleanup stay in
   * the cache until the next run.
   */
  @Scheduled(fixedRateString = "#{@scheduleCalculator.getOpsDataCollectionInterval()}")
  private void updateCache() throws BlRemoteException, BlException
  {
    if (DeployOps.startMetricsDataCollection()) {
      logger.debug("[MetricsSQLiteServiceBean] updating cache with the latest metrics values");
      cachedMetricsData = getData();
      dataCleanup();
    }
  }

  private void dataCleanup()
  {
    try {
      // The retention period is read as a whole number of days; the cutoff is that many calendar
      // days before the newest cached row, at the same time of day.
      int retainDays = Integer.parseInt(DeployOps.getOpsDataRetentionPeriod());
      if (cachedMetricsData != null & cachedMetricsData.size() > 0) {
        String lastDataTime = cachedMetricsData.get(cachedMetricsData.size() - 1).getTime();
        // The pattern must match how row times are stored; a time that does not parse raises
        // ParseException, which is logged and ends cleanup for this run.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTime(sdf.parse(lastDataTime));
        c.add(Calendar.DATE, -retainDays);
        String endTimeToRetain = sdf.format(c.getTime());
        int count = mEntityDao.dataCountBeyondRetantion(endTimeToRetain);
        logger.debug("[MetricsSQLiteServiceBean] under data cleanup, end time calculated to retain data is: " + endTimeToRetain + ", retention period: " + retainDays + " cleanup data count: " + count);
        // Deletion happens only when more than 500 rows fall before the cutoff, so pruning comes
        // in batches: with 500 stale rows nothing is removed, at 501 deleteByTime is called with
        // the same cutoff.
        if (count > 500) {
          mEntityDao.deleteByTime(endTimeToRetain);
          logger.info("[MetricsSQLiteServiceBean] data found for clean up -");
          logger.info("[MetricsSQLiteServiceBean] count - " + count);
          logger.info("[MetricsSQLiteServiceBean] retention period - " + retainDays);
          logger.info("[MetricsSQLiteServiceBean] removed all earlier records from datetime - " + endTimeToRetain);
          logger.info("[MetricsSQLiteServiceBean] records removed count: " + count);
        }
      }
      else {
        throw new NotFoundException("No metrics data found in order to update the cache.");
      }
    }
    catch (BlAdminException | ParseException e) {
      logger.error("Failed while data cleanup operation. Error: " + e.getMessage());
    }
  }

  /**
   * Rebuilds the full model list on each call; the result becomes the cache only when updateCache
   * assigns it.
   */
  private List<IMetricsDataModelInfo> getData() throws ResponseStatusException
  {
    Iterable<MetricsEntity> metricsList = mEntityDao.findAllMetricsData();
    List<IMetricsDataModelInfo> listmetricsDataModel = new ArrayList<>();
    // continue numbering after the deployments already labelled
    int index = cachedDeployLst.size();
    for (MetricsEntity m : metricsList) {
      listmetricsDataModel.add(new MetricsDataModel(m.getId(),
          m.getTime(),
          m.getServerName(),
          m.getDeployProfileType(),
          m.getDeployProfileId(),
          m.getTotalWits(),
          m.getIdleWits(),
          m.getUsedWits(),
          m.getNoOfJobsRunning(),
          m.getNoOfJobsWaiting(),
          m.getTotalLwWits(),
          m.getIdleLwWits(),
          m.getUsedLwWits(),
          m.getTotalClientDbConns(),
          m.getIdleClientDbConns(),
          m.getUsedClientDbConns(),
          m.getTotalJobDbConns(),
          m.getIdleJobDbConns(),
          m.getUsedJobDbConns(),
          m.getTotalGeneralDbConns(),
          m.getIdleGeneralDbConns(),
          m.getUsedGeneralDbConns(),
          m.getTotalJVMem(),
          m.getIdleJVMem(),
          m.getUsedJVMem()));
      // Labels are handed out in order of first appearance: if the map already holds D0 and D1 and
      // this load meets a third server, it becomes D2, while servers already present keep their
      // label.
      if (!cachedDeployLst.containsKey(m.getServerName())) {
        cachedDeployLst.put(m.getServerName(), "D" + index);
        index++;
      }
    }
    return listmetricsDataModel;
  }

  private List<IMetricsDataModelInfo> getLast1kRecsData() throws ResponseStatusException
  {
    // Row limit and order come from the DAO query; unlike getData this neither touches the cache
    // nor assigns deployment labels.
    Iterable<MetricsEntity> metricsList = mEntityDao.findLast1kRecs();
    List<IMetricsDataModelInfo> listmetricsDataModel = new ArrayList<>();
    for (MetricsEntity m : metricsList) {
      listmetricsDataModel.add(new MetricsDataModel(m.getId(),
          m.getTime(),
          m.getServerName(),
          m.getDeployProfileType(),
          m.getDeployProfileId(),
          m.getTotalWits(),
          m.getIdleWits(),
          m.getUsedWits(),
          m.getNoOfJobsRunning(),
          m.getNoOfJobsWaiting(),
          m.getTotalLwWits(),
          m.getIdleLwWits(),
          m.getUsedLwWits(),
          m.getTotalClientDbConns(),
          m.getIdleClientDbConns(),
          m.getUsedClientDbConns(),
          m.getTotalJobDbConns(),
          m.getIdleJobDbConns(),
          m.getUsedJobDbConns(),
          m.getTotalGeneralDbConns(),
          m.getIdleGeneralDbConns(),
          m.getUsedGeneralDbConns(),
          m.getTotalJVMem(),
          m.getIdleJVMem(),
          m.getUsedJVMem()));
    }
    return listmetricsDataModel;
  }

  private List<IMetricsDataModelInfo> getMetricsDataByDeployId(int deployId) throws ResponseStatusException
  {
    List<IMetricsDataModelInfo> listmetricsDataModel = new ArrayList<>();

    Iterable<MetricsEntity> metricsList = mEntityDao.findAllByDeployProfileId(deployId);
    Iterator<MetricsEntity> itr = metricsList.iterator();
    // An id with no rows is reported as 400 before any mapping, so callers never get an empty list
    // from this method.
    if (!itr.hasNext()) {
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No deployment found with the deployment name provided");
    }
    while (itr.hasNext()) {
      MetricsEntity m = itr.next();
      listmetricsDataModel.add(new MetricsDataModel(m.getId(),
          m.getTime(),
          m.getServerName(),
          m.getDeployProfileType(),
          m.getDeployProfileId(),
          m.getTotalWits(),
          m.getIdleWits(),
          m.getUsedWits(),
          m.getNoOfJobsRunning(),
          m.getNoOfJobsWaiting(),
          m.getTotalLwWits(),
          m.getIdleLwWits(),
          m.getUsedLwWits(),
          m.getTotalClientDbConns(),
          m.getIdleClientDbConns(),
          m.getUsedClientDbConns(),
          m.getTotalJobDbConns(),
          m.getIdleJobDbConns(),
          m.getUsedJobDbConns(),
          m.getTotalGeneralDbConns(),
          m.getIdleGeneralDbConns(),
          m.getUsedGeneralDbConns(),
          m.getTotalJVMem(),
          m.getIdleJVMem(),
          m.getUsedJVMem()));
    }
    return listmetricsDataModel;
  }

  /**
   * Builds a time series for one parameter across all deployments from the cache, not the
   * database; a cache that has never been filled gives 404.
   */
  @Override
  public MetricsMultiDeploymentDataModel getParameterValues(String param, boolean last24hr) throws ResponseStatusException
  {
    List<IDataPlaceHolderModelInfo> mmadmLst = new ArrayList<>();
    isParamValid(param);
    String previousDate = null;
    Map<String, Integer> values = new HashMap<>();
    List<IMetricsDataModelInfo> data = new ArrayList<>();
    // Reads the volatile field once so the whole call works on one list even if updateCache swaps
    // in a new one meanwhile.
    List<IMetricsDataModelInfo> cache = cachedMetricsData;
    try {
      if (cache.isEmpty()) {
        throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No captured metrics data found, use maintenance server to capture data with 'EnableOpsDashboard' flag enabled.");
      }
      else if (last24hr) {
        int days = 1;
        String latestTime = cache.get(cache.size() - 1).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTime(sdf.parse(latestTime));
        c.add(Calendar.DATE, -days);
        String windowStart = sdf.format(c.getTime());
        int index = -1;

        // getting index of the first record of the day before the latest record
        index = getIndexLastDate(cache, windowStart, index);

        // in case we don't find data for the previous day, falling back to the first record of the latest day
        if (index == -1) {
          // The adjustment is zero days at this point, so windowStart becomes the newest record's own
          // date, and the window starts at that day's first record.
          c.setTime(sdf.parse(latestTime));
          days = days - 1;
          c.add(Calendar.DATE, days);
          windowStart = sdf.format(c.getTime());
          // Passing 0 as the no-match value means the whole cache is used if even the newest row's
          // date finds no match.
          index = getIndexLastDate(cache, windowStart, 0);
          data = cache.subList(index, cache.size());
        }
        else {
          // subList gives a view backed by the cache list, running from the first matching row
          // through the newest.
          data = cache.subList(index, cache.size());
        }
      }
      else {
        data = cache;
      }
    }
    catch (ParseException e) {
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Failed while parsing the date.");
    }

    if (data.size() > 0) {
      // Adjacent rows with the same time string (ignoring case) merge into one placeholder entry
      // whose map gets one key per deployment label and profile type, e.g. {"D0:X": 5, "D1:X": 7}
      // for two servers sampled at the same instant. previousDate starts as null and
      // equalsIgnoreCase(null) is false, so the first row always opens an entry; equal times that
      // are not adjacent open separate entries.
      for (IMetricsDataModelInfo metricsDataModel : data) {
        if (metricsDataModel.getTime().equalsIgnoreCase(previousDate)) {
          IDataPlaceHolderModelInfo dataPlaceHolderModel = mmadmLst.get(mmadmLst.size() - 1);
          dataPlaceHolderModel.setValues(insertMultiValues(metricsDataModel, param, dataPlaceHolderModel.getValues()));
        }
        else {
          values.clear();
          previousDate = metricsDataModel.getTime();
          mmadmLst.add(new DataPlaceHolderModelInfoBean(metricsDataModel.getTime(),
              insertMultiValues(metricsDataModel, param, null)));
        }
      }
    }
    // The label map is passed along so clients can match the D-labels in each value map to server
    // names.
    return new MetricsMultiDeploymentDataModel(cachedDeployLst, mmadmLst);
  }

  /**
   * This function takes new datetime, compares its date to the existing cache to get the index location of the first record of that date
   * @param cache the cached records to search
   * @param newtime this is a new datetime to compare with cache
   * @param index this is the value returned when no record matches
   * @return index returns location index of data in cache
   */
  private int getIndexLastDate(List<IMetricsDataModelInfo> cache, String newtime, int index)
  {
    for (IMetricsDataModelInfo mdm : cache) {
      // Only the date part is compared: the text of newtime before its first space must be a
      // prefix of the row's time. A newtime without a space makes indexOf return -1, and substring
      // then throws StringIndexOutOfBoundsException. The first matching row wins, which marks the
      // start of that date only if rows are in time order.
      if (mdm.getTime().startsWith(newtime.substring(0, newtime.indexOf(" ")))) {
        index = cache.indexOf(mdm);
        break;
      }
    }
    return index;
  }

  /**
   * Builds one entry per cached row of a single deploy profile id, carrying that row's time and
   * the chosen parameter's value.
   */
  @Override
  public List<IMetricsSingleDeploymentDataModelInfo> getParameterValuesByDeployment(String param, int id) throws ResponseStatusException
  {
    List<IMetricsSingleDeploymentDataModelInfo> mmadmLst = new ArrayList<>();
    isParamValid(param);
    int value = 0;
    try {
      // Only null is checked here; an empty cache falls through to anyMatch, finds nothing, and is
      // reported as a missing deployment (404).
      if (cachedMetricsData == null) {
        throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No captured metrics data found, use maintenance server to capture data with 'EnableOpsDashboard' flag enabled.");
      }
      else if (cachedMetricsData.stream().anyMatch(it -> it.getDeployProfileId() == id)) {
        for (IMetricsDataModelInfo metricsDataModel : cachedMetricsData) {
          if (metricsDataModel.getDeployProfileId() == id) {
            mmadmLst.add(new MetricsSingleDeploymentDataModel(metricsDataModel.getTime(), insertSingleValue(metricsDataModel, param, value)));
          }
        }
      }
      else {
        throw new NotFoundException("Requested deployment doesn't exists.");
      }
    }
    catch (NotFoundException ntfexp) {
      throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Requested deployment doesn't exists.");
    }

    return mmadmLst;
  }

  private int insertSingleValue(IMetricsDataModelInfo metricsDataModel, String param, int value)
  {
    String reqParam = null;
    // Resolves the caller's spelling to the canonical name by case-insensitive match, so "JVM"
    // selects case "jvm"; the loop does not break, so a later duplicate would win. If nothing
    // matches, reqParam stays null and the switch on a null String throws NullPointerException;
    // callers run isParamValid before reaching here.
    for (String str : MetricsParametersEnum.getAllParams()) {
      if (str.equalsIgnoreCase(param)) {
        reqParam = str;
      }
    }
    // A canonical name with no case below falls to default and returns the value passed in, which
    // the one caller supplies as 0.
    switch (reqParam)
    {
      case "jvm":
        value = metricsDataModel.getUsedJvmMem();
        break;

      case "wits":
        value = metricsDataModel.getUsedWits();
        break;

      case "lwwits":
        value = metricsDataModel.getUsedLwWits();
        break;

      case "jobsRunning":
        value = metricsDataModel.getNoOfJobsRunning();
        break;

      case "jobsWaiting":
        value = metricsDataModel.getNoOfJobsWaiting();
        break;

      case "jobDBConns":
        value = metricsDataModel.getUsedJobDbConns();
        break;

      case "clientDBConns":
        value = metricsDataModel.getUsedClientDbConns();
        break;

      case "generalDBConns":
        value = metricsDataModel.getUsedGeneralDbConns();
        break;
      default:
        break;
    }
    return value;
  }

  private Map<String, Integer> insertMultiValues(IMetricsDataModelInfo metricsDataModel, String param, Map<String, Integer> values)
  {
    String reqParam = null;
    Map<String, Integer> valuesLocal;
    // A supplied map is filled in place, which is how getParameterValues gathers several
    // deployments into one timestamp entry; null starts a fresh map.
    if (values != null) {
      valuesLocal = values;
    }
    else {
      valuesLocal = new HashMap<>();
    }
    // Same case-insensitive resolution, and the same null outcome on no match, as
    // insertSingleValue.
    for (String str : MetricsParametersEnum.getAllParams()) {
      if (str.equalsIgnoreCase(param)) {
        reqParam = str;
      }
    }
    switch (reqParam)
    {
      // Each case stores one figure under label:profileType. A server missing from cachedDeployLst
      // yields the key prefix "null", and a second row with the same key overwrites the first.
      case "jvm":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedJvmMem());
        break;
      case "wits":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedWits());
        break;

      case "lwwits":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedLwWits());
        break;
      case "jobsRunning":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getNoOfJobsRunning());
        break;
      case "jobsWaiting":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getNoOfJobsWaiting());
        break;
      case "jobDBConns":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedJobDbConns());
        break;
      case "clientDBConns":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedClientDbConns());
        break;
      case "generalDBConns":
        valuesLocal.put(cachedDeployLst.get(metricsDataModel.getServerName()) + ":" + metricsDataModel.getDeployProfileType(), metricsDataModel.getUsedGeneralDbConns());
        break;
      default:
        break;
    }
    return valuesLocal;
  }

  private void isParamValid(String param)
  {
    // Unknown parameter names become 400 before any cache work.
    if (!MetricsParametersEnum.isParamPresent(param)) {
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Requested parameter doesn't exists.");
    }
  }

  @Override
  public IMetricsListDBCleanupHistory getDBMClenupDeletedHistory() throws ResponseStatusException
  {
    List<IMetricsDBCleanupHistory> listDBMCleanupHistory = new ArrayList<>();
    // Each numeric column is narrowed with intValue(), so a null column throws
    // NullPointerException while mapping; the total passed to the bean is the number of rows read.
    Iterable<MetricsDBMCleanupHistoryEntity> mdata = mDBMCleanupDao.findAll();
    for (MetricsDBMCleanupHistoryEntity e : mdata) {
      listDBMCleanupHistory.add(new MetricsDBCleanupHistoryBean(
          e.getId().intValue(),
          e.getTime(),
          e.getAuditResult().intValue(),
          e.getAuditTrail().intValue(),
          e.getComplianceResult().intValue(),
          e.getDeploy().intValue(),
          e.getJobRunEvent().intValue(),
          e.getJobSchedule().intValue(),
          e.getOldVersionComponent().intValue(),
          e.getOldVersionJob().intValue(),
          e.getPatchResult().intValue(),
          e.getSharedData().intValue(),
          e.getSnapshotResult().intValue()));
    }
    return new MetricsListDBCleanupHistoryBean(listDBMCleanupHistory, listDBMCleanupHistory.size());
  }

  @Override
  public List<IMetricsDBGrowthHistory> getDBGrowthHistory() throws ResponseStatusException
  {
    List<IMetricsDBGrowthHistory> listDBMCleanupHistory = new ArrayList<>();
    // Same mapping shape as the cleanup history, one bean per growth row in the order the DAO
    // yields them.
    Iterable<MetricsDBGrowthHistoryEntity> mdata = mDBGrowthDao.findAll();
    for (MetricsDBGrowthHistoryEntity e : mdata) {
      listDBMCleanupHistory.add(new MetricsDBGrowthHistoryBean(
          e.getId().intValue(),
          e.getTime(),
          e.getAuditResult().intValue(),
          e.getAuditTrail().intValue(),
          e.getComplianceResult().intValue(),
          e.getDeploy().intValue(),
          e.getJobRunEvent().intValue(),
          e.getJobSchedule().intValue(),
          e.getOldVersionComponent().intValue(),
          e.getOldVersionJob().intValue(),
          e.getPatchResult().intValue(),
          e.getSharedData().intValue(),
          e.getSnapshotResult().intValue()));
    }
    return listDBMCleanupHistory;
  }

  @Override
  public List<IMetricsDBGrowthHistory> getDBMDeltaGrowthHistory() throws ResponseStatusException
  {
    List<IMetricsDBGrowthHistory> listDBMDeltaGrowthHistory = new ArrayList<>();
    // Delta growth rows reuse MetricsDBGrowthHistoryBean, so callers see them in the same shape as
    // getDBGrowthHistory.
    Iterable<MetricsDBMDeltaGrowthHistoryEntity> mdata = mDBMDeltaGrowthDao.findAll();
    for (MetricsDBMDeltaGrowthHistoryEntity e : mdata) {
      listDBMDeltaGrowthHistory.add(new MetricsDBGrowthHistoryBean(
          e.getId().intValue(),
          e.getTime(),
          e.getAuditResult().intValue(),
          e.getAuditTrail().intValue(),
          e.getComplianceResult().intValue(),
          e.getDeploy().intValue(),
          e.getJobRunEvent().intValue(),
          e.getJobSchedule().intValue(),
          e.getOldVersionComponent().intValue(),
          e.getOldVersionJob().intValue(),
          e.getPatchResult().intValue(),
          e.getSharedData().intValue(),
          e.getSnapshotResult().intValue()));
    }
    return listDBMDeltaGrowthHistory;
  }

  @Override
  public MetricsStageDailyCleanupEntity getLastDailyCleanupRecord() throws ResponseStatusException
  {
    // Returns the entity itself rather than a bean; what lastEntry yields on an empty table is up
    // to the DAO.
    MetricsStageDailyCleanupEntity lastentry = mDailyCleanupEntityDao.lastEntry();
    return lastentry;
  }

  @Override
  public List<IMetricsDBCleanupTotalRecsDeletedInfo> getAllDailyStaged() throws ResponseStatusException
  {
    List<IMetricsDBCleanupTotalRecsDeletedInfo> listAllDailyStaged = new ArrayList<>();
    Iterable<MetricsStageDailyCleanupEntity> mdata = mDailyCleanupEntityDao.findAll();
    for (MetricsStageDailyCleanupEntity e : mdata) {
      // The underscore-named getters map staging columns one-to-one onto the bean; run id, module
      // id and rows deleted are narrowed with intValue().
      listAllDailyStaged.add(new MetricsDBCleanupTotalRecsDeletedInfoBean(e.getRun_id().intValue(),
          e.getModule_id().intValue(),
          e.getModule_name(),
          e.getStart_time(),
          e.getEnd_time(),
          e.getStatus(),
          e.getRows_deleted().intValue()));
    }
    return listAllDailyStaged;
  }

  @Override
  public void deleteAllDailyCleanupStaging()
  {
    // Empties the daily staging table with no filter; later getAllDailyStaged and
    // getLastDailyCleanupRecord calls see no rows until new ones are written.
    mDailyCleanupEntityDao.deleteAll();
  }

  @Override
  public MetricsStageWeeklyCleanupEntity getLastWeeklyCleanupRecord() throws ResponseStatusException
  {
    // Weekly counterpart of getLastDailyCleanupRecord, also returning the entity as is.
    MetricsStageWeeklyCleanupEntity lastentry = mWeeklyCleanupEntityDao.lastEntry();
    return lastentry;
  }

  @Override
  public List<IMetricsDBWeeklyCleanupInfo> getAllWeeklyStaged() throws ResponseStatusException
  {
    List<IMetricsDBWeeklyCleanupInfo> listAllWeeklyStaged = new ArrayList<>();
    Iterable<MetricsStageWeeklyCleanupEntity> mdata = mWeeklyCleanupEntityDao.findAll();
    for (MetricsStageWeeklyCleanupEntity e : mdata) {
      // Task type id and deleted row count are narrowed with intValue(); the other columns pass
      // through unchanged.
      listAllWeeklyStaged.add(new MetricsDBWeeklyCleanupInfoBean(e.getTask_type_id().intValue(),
          e.getModule_name(),
          e.getStarted_at(),
          e.getEnded_at(),
          e.getCurrent_action(),
          e.getDeleted_rows().intValue()));
    }
    return listAllWeeklyStaged;

  }

  @Override
  public void deleteAllWeeklyCleanupStaging()
  {
    // Removes every weekly staging row, mirroring deleteAllDailyCleanupStaging.
    mWeeklyCleanupEntityDao.deleteAll();

  }


}
