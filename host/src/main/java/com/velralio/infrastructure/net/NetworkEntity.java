package com.velralio.infrastructure.net;

import com.velralio.infrastructure.entity.ElongTravelEntity;

import java.io.Serializable;

/**
 * Plain holder of connection state; the -1 defaults mean no network type has been read yet.
 */
public class NetworkEntity implements ElongTravelEntity, Serializable {

    private static final long serialVersionUID = 1L;

    public boolean isWap = false;

    /**
     * Same address as NetUtils.CMWAP_IP.
     */
    public String wapProxyServer = "10.0.0.172";

    public int networkType = -1;

    public int networkSubType = -1;
}
