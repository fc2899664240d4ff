package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One local agent record, the data of LocalAgentEntity.
 */
public class LocalAgentDataEntity implements Serializable {
}
