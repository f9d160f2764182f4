package com.privetix.jallevo.infrastructure.helper;
public class PrePublishHelper { com.privetix.jallevo.domain.AppSettings appData; }
