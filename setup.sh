#!/usr/bin/env bash
# Setup, as root on Debian: installs and starts MariaDB and Xvfb, then creates the databases (covid for
# the program, covid_test for the tests), their user and the tables of schema.sql. Safe to run twice.
set -euo pipefail
cd "$(dirname "$0")"
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q mariadb-server xvfb
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS covid; CREATE DATABASE IF NOT EXISTS covid_test;
  CREATE USER IF NOT EXISTS 'covid'@'localhost' IDENTIFIED BY 'covid';
  GRANT ALL ON covid.* TO 'covid'@'localhost'; GRANT ALL ON covid_test.* TO 'covid'@'localhost';"
mariadb covid < src/main/resources/schema.sql
mariadb covid_test < src/main/resources/schema.sql
