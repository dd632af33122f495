/*
 * Lists a server's assets live and wraps each one in a response bean for the REST layer. Every
 * lookup goes through the ServiceService singleton, and the class keeps no state between calls.
 * browse returns the server's root collections when assetClassId is 0. Otherwise it resolves the
 * asset class, builds an include/exclude selector over the URL-decoded path and reads the children
 * from a container built on the server header. browseRootAsset does the same child lookup but uses
 * the path exactly as given. Children are mapped to file, directory, Windows-user or generic beans
 * by their asset class key.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.collector.ServerAssetContainer;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.asset.AssetAttribute;
import com.bladelogic.om.infra.model.asset.BlAssetClass;
import com.bladelogic.om.infra.model.asset.InvalidAssetTypeException;
import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.assetselector.IncludeExcludeAssetSelector;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.SBlAssetClassKeyImpl;
import com.bladelogic.om.infra.model.server.ServerService;
import com.zaldetra.bladelogic.rest.beans.servers.ServerAssetBrowseRequestBean;
import com.zaldetra.bladelogic.rest.beans.servers.assets.BLAssetBean;
import com.zaldetra.bladelogic.rest.beans.servers.assets.BLDirectoryAssetBean;
import com.zaldetra.bladelogic.rest.beans.servers.assets.BLFileAssetBean;
import com.zaldetra.bladelogic.rest.beans.servers.assets.BLWinUserAssetBean;
import com.zaldetra.bladelogic.rest.service.exceptions.IncorrectBeanInitialization;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring keeps one shared instance of this class, which is fine because its methods use only
 * parameters and locals.
 */
@Service
public class RestServerLiveBrowseService {

	/**
	 * Browses the assets of the given server live.
	 * If assetClassId is 0, the root assets of the server are returned.
	 * Otherwise the children of the URL-encoded assetPath for the given asset class are returned.
	 * @param serverName
	 * @param assetClassId
	 * @param assetClassVersionId
	 * @param assetPath
	 * @throws IncorrectBeanInitialization 
	 * @throws BlRemoteException 
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws InvalidAssetTypeException 
	 * @throws IllegalArgumentException 
	 * @throws UnsupportedEncodingException 
	 */
	public List<BLAssetBean> browse(final String serverName, final int assetClassId, final int assetClassVersionId, final String assetPath) throws IncorrectBeanInitialization, BlRemoteException, NotFoundException, BlException, InvalidAssetTypeException, IllegalArgumentException, UnsupportedEncodingException
	{
		List<BLAssetBean> beans = new ArrayList<BLAssetBean>();
		System.out.println(" Params = "+serverName+"|"+assetClassId+"|"+assetClassVersionId+"|"+assetPath);
		// Both the header lookup and the root-collection fetch run before the branch, so a failure
		// in either one stops both the root path and the child path.
		SDeviceHeader serverHeader = ServiceService.getInstance().getServerService().findHeaderByName(serverName);
		List<BlAsset> rootAssetList = ServiceService.getInstance().getBlAssetService().getRootCollectionsForHost(serverHeader.getDeviceId());
		if(assetClassId!=0)
		{
			// Passed unchanged as the selector's limit argument, the same value browseRootAsset
			// uses.
			int assetLimit=-1;
			SBlAssetClassKeyImpl assetKey = new SBlAssetClassKeyImpl(assetClassId, assetClassVersionId);
			BlAssetClass assetClass = ServiceService.getInstance().getBlAssetClassService().findAssetClassByDBKey(assetKey);

			// Whether the selector recurses comes from the asset class's prefetch-children flag,
			// not from the caller.
			boolean recurse = assetClass.isPrefetchChildren();
			List<String> includes = new ArrayList<String>();
			List<String> excludes = new ArrayList<String>();
			List<AssetAttribute> options = new ArrayList<AssetAttribute>();
			// The path arrives URL-encoded and is decoded as UTF-8, so "C%3A%2Ftemp" becomes
			// "C:/temp" and a '+' becomes a space. This overload is why
			// UnsupportedEncodingException is declared.
			String decodedAssetName = URLDecoder.decode(assetPath, "UTF-8");
			System.out.println("-$- "+decodedAssetName);
			// The include, exclude and option lists are always empty here, so the selector is
			// driven only by the class, the path, the recursion flag and the limit.
			IncludeExcludeAssetSelector selector = ServiceService.getInstance().getAssetSelectorService().createIncludeExcludeAssetSelector(assetClass, decodedAssetName, recurse, includes, excludes, options, null, assetLimit);
			List<BlAsset> children = null;
			// The container wraps this server's header, so the children are read from that server.
			ServerAssetContainer container = new ServerAssetContainer(serverHeader);
			children = ServiceService.getInstance().getBlAssetService().getBlAssetChildrenFromContainer(container, selector);
			
			// The class-key checks run in order and the first match picks the bean type. Any other
			// class falls through to a plain BLAssetBean.
			for(BlAsset blAsset : children)
			{
				if(blAsset.getAssetClassKey().equals(BlAssetClass.FILE))
				{
					beans.add(new BLFileAssetBean(blAsset));
				}
				else if(blAsset.getAssetClassKey().equals(BlAssetClass.DIRECTORY))
				{
					beans.add(new BLDirectoryAssetBean(blAsset));
				}
				else if(blAsset.getAssetClassKey().equals(BlAssetClass.WINDOWS_USER))
				{
					beans.add(new BLWinUserAssetBean(blAsset));
				}
				else
				{
					beans.add(new BLAssetBean(blAsset));
				}
			}
		}
		else
		{
			// In the root case every asset becomes a generic BLAssetBean, and assetClassVersionId
			// and assetPath are not used.
			for(BlAsset blRootAsset : rootAssetList)
			{
				beans.add(new BLAssetBean(blRootAsset));
			}
			
		}
		return beans;
	}
	
	/**
	 * Returns true only when the class id and version id are non-null and above zero and the asset
	 * id and escape path are non-null. For example, a version id of 0 yields false.
	 */
	private boolean isValidServerAssetRequestBean(ServerAssetBrowseRequestBean serverAssetBean)
	{
		if(serverAssetBean.getAssetClassId()!=null
				&& serverAssetBean.getAssetClassId()>0
				&& serverAssetBean.getAssetClassVersionId()!=null
				&& serverAssetBean.getAssetClassVersionId()>0
				&& serverAssetBean.getAssetId()!=null
				&& serverAssetBean.getEscapePath()!=null)
			return true;
		else
			return false;	
	}
	
	/**
	 * In this method asset_id is not being used.
	 * @param serverName
	 * @param assetClassId
	 * @param assetClassVersionId
	 * @param asset_id
	 * @param escaped_path
	 * @return list of child asset beans
	 * @throws NotFoundException
	 * @throws BlException
	 * @throws InvalidAssetTypeException
	 * @throws IncorrectBeanInitialization
	 */
	public List<BLAssetBean> browseRootAsset(final String serverName, final int assetClassId, final int assetClassVersionId, final int asset_id,final String escaped_path) throws NotFoundException, BlException, InvalidAssetTypeException, IncorrectBeanInitialization
	{
		List<BLAssetBean> beans = new ArrayList<BLAssetBean>();
		SBlAssetClassKeyImpl assetKey = new SBlAssetClassKeyImpl(assetClassId, assetClassVersionId);
		BlAssetClass assetClass = ServiceService.getInstance().getBlAssetClassService().findAssetClassByDBKey(assetKey);
		
		ServerService serverService = ServiceService.getInstance().getServerService();
		// Unlike browse, the path is handed to the selector without URL-decoding, so callers must
		// supply it in the form the selector expects.
		String path = escaped_path;
		boolean recurse = assetClass.isPrefetchChildren();
		boolean prefetch = recurse;
		int assetLimit=-1;
		List<String> includes = new ArrayList<String>();
		List<String> excludes = new ArrayList<String>();
		List<AssetAttribute> options = new ArrayList<AssetAttribute>();
		IncludeExcludeAssetSelector selector = ServiceService.getInstance().getAssetSelectorService().createIncludeExcludeAssetSelector(assetClass, path, recurse, includes, excludes, options, null, assetLimit);

		List<BlAsset> children = null;

		// The server is looked up only after the asset class and selector are built, so an unknown
		// asset class fails before any server lookup.
		SDeviceHeader serverHeader = serverService.findHeaderByName(serverName);
		ServerAssetContainer container = new ServerAssetContainer(serverHeader);
		children = ServiceService.getInstance().getBlAssetService().getBlAssetChildrenFromContainer(container, selector);
		
		// Uses the same class-key mapping as browse, in the same order.
		for(BlAsset blAsset : children)
		{
			if(blAsset.getAssetClassKey().equals(BlAssetClass.FILE))
			{
				beans.add(new BLFileAssetBean(blAsset));
			}
			else if(blAsset.getAssetClassKey().equals(BlAssetClass.DIRECTORY))
			{
				beans.add(new BLDirectoryAssetBean(blAsset));
			}
			else if(blAsset.getAssetClassKey().equals(BlAssetClass.WINDOWS_USER))
			{
				beans.add(new BLWinUserAssetBean(blAsset));
			}
			else
			{
				beans.add(new BLAssetBean(blAsset));
			}
		}

		return beans;
	}
}
