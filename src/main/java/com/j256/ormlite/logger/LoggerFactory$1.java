package com.j256.ormlite.logger;

public class LoggerFactory$1 {
}
