package com.velralio.usercenter.module;

/**
 * Red packets (bonuses) of the transport business lines.
 */
public class TrainRedModule {

	public enum TrainRedType {
		RailwayRed, BusRed, OtherRed;

		/**
		 * The type of a bonus's businessLine: "1022" railway, "1014" bus, anything else (null
		 * included) other.
		 */
		public static TrainRedType getTrainRedType(String businessLine) {
			if ("1022".equals(businessLine)) {
				return RailwayRed;
			}
			if ("1014".equals(businessLine)) {
				return BusRed;
			}
			return OtherRed;
		}
	}
}
